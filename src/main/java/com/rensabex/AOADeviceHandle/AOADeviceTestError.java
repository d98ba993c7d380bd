/*
 * Plain holder of six public int values, each also written through a matching setter that stores
 * its argument unchanged. Nothing checks ranges or relations between the values.
 */
package com.rensabex.AOADeviceHandle;

public class AOADeviceTestError {
	 public int begin;
	 public int bufsize;
	 public int max;
	 public int errorbegin;
	 public int error;
	 public int errorsendsize;
	 
	 public void SetBegin(int len)
	 {
		 begin=len;
	 }
	 
	 public void SetBufsize(int len)
	 {
		 bufsize=len;
	 }
	 
	 public void SetMax(int len)
	 {
		 max=len;
	 }
	 
	 public void SetErrorbegin(int len)
	 {
		 errorbegin=len;
	 }
	 
	 public void SetError(int len)
	 {
		 error=len;
	 }
	 
	 public void SetErrorsendsize(int len)
	 {
		 errorsendsize=len; 
	 }
}
