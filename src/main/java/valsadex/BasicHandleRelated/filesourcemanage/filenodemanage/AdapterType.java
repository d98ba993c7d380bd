/*
 * Maps file-type marks (small integers) to drawable IDs, decides which marks get a loaded
 * thumbnail, and turns a file-extension string into a mark. The usual path is
 * getFileTypeMarked(extension), then getPicID and isNeedLoadThumb on the resulting mark, and
 * finally getShowBitmap to decode the chosen drawable. Every method is static and the class holds
 * no state.
 */
package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.ASUSAudioSupportFormat;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.FILEHUBPLUSAudioSupportFormat;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.MACALLYAudioSupportFormat;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.MEDIONAudioSupportFormat;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.Power7AudioSupportFormat;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.ROITSAudioSupportFormat;
import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder.ZHONGLIANAudioSupportFormat;
import valsadex.BasicHandleRelated.logmanage.LogWD;
import valsadex.UILogicHandleRelated.VideoPlayer.util.Constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

import verbatim.wd.activities.R;

/**
 * 文件源根据文件类型显示不同的logo的适配器类
 */
public class AdapterType {
	/**
	 * Unknown marks, including 0 from getFileTypeMarked, fall through to the unknown-file icon.
	 * Several marks share an icon: 2 and 3 use the image icon, 6 and 7 the movie icon, and 8 and 9
	 * the word icon.
	 */
	public static int getPicID(int fileTypeMarked) {
		int nPicID = R.drawable.ic_explorerview_unkownhumb;
		switch (fileTypeMarked) {
			case 1:nPicID=R.drawable.ic_explorerview_folderthumb;break;
			case 2:nPicID=R.drawable.ic_explorerview_imagehumb;break;
			case 3:nPicID=R.drawable.ic_explorerview_imagehumb;break;
			case 4: {
				// Builds a new Random on each call and picks one of the first six entries of
				// Constant.MUSIC_PLAY_BG. The same mark can therefore give a different background
				// on each call, and the array must hold at least six entries.
				nPicID = Constant.MUSIC_PLAY_BG[new Random().nextInt(6)];
				break;
			}
			case 5:nPicID=R.drawable.ic_musicplay_bg;break;
			case 6:nPicID=R.drawable.ic_explorerview_moviethumb;break;
			case 7:nPicID=R.drawable.ic_explorerview_moviethumb;break;
			case 8:nPicID=R.drawable.ic_explorerview_wordhumb;break;
			case 9:nPicID=R.drawable.ic_explorerview_wordhumb;break;
			case 10:nPicID=R.drawable.ic_explorerview_txthumb;break;
			case 11:nPicID=R.drawable.ic_explorerview_excelthumb;break;
			case 12:nPicID=R.drawable.ic_explorerview_ppthumb;break;
			case 13:nPicID=R.drawable.ic_explorerview_pdfhumb;break;
			case 14:nPicID=R.drawable.ic_explorerview_htmlhumb;break;

			case 15:nPicID=R.drawable.ic_explorerview_apkthumb;break;
			case 16:nPicID=R.drawable.ic_explorerview_chmthumb;break;
			case 17:nPicID=R.drawable.ic_explorerview_swfhumb;break;
			case 18:nPicID=R.drawable.ic_explorerview_ziphumb;break;
			case 19:nPicID=R.drawable.ic_explorerview_vcfhumb;break;
			case 20:nPicID=R.drawable.ic_explorerview_rarhumb;break;
			case 21:nPicID=R.drawable.ic_explorerview_tarhumb;break;

			
			default:nPicID=R.drawable.ic_explorerview_unkownhumb;break;
		}
		return nPicID;
	}
	/**
	 * Only marks 2, 4 and 6 return true. Marks 3 and 7 share icons with 2 and 6 but still return
	 * false.
	 */
	public static boolean isNeedLoadThumb(int fileTypeMarked){
		boolean bNeedLoad=false;
		switch (fileTypeMarked) {
		case 6:
		case 2:bNeedLoad=true;break;
		case 4:bNeedLoad=true;break;
		default:bNeedLoad=false;break;
		}
		return bNeedLoad;
	}
	
	/**
	 * 根据格式返回标记
	 *
	 * @param type : 文件格式
	 * @return : 该文件的标记
	 */
	public static int getFileTypeMarked(String type) {
		// Stays 0 when type is null. getPicID then shows that as the unknown icon, and
		// isNeedLoadThumb returns false for it.
		int nMarked = 0;
		AudioSupportInterface audioSupportImplement;
		if (type != null) {
			// Upper-cases with the default locale before matching, so "mp3" is passed on as "MP3".
			String fileType = type.toUpperCase(Locale.getDefault());
			// 按定制厂商选择支持的格式
			if ("VENDOR_MAIN".equals("VENDOR_A")) {
				audioSupportImplement = new ASUSAudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			} else if ("VENDOR_MAIN".equals("VENDOR_B")) {
				audioSupportImplement = new MACALLYAudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			} else if ("VENDOR_MAIN".equals("VENDOR_C")) {
				audioSupportImplement = new ZHONGLIANAudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			}else if("VENDOR_MAIN".equals("VENDOR_D")){
				audioSupportImplement = new FILEHUBPLUSAudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			}else if("VENDOR_MAIN".equals("VENDOR_E")){
				audioSupportImplement = new MEDIONAudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			}else if("VENDOR_MAIN".equals("VENDOR_F")){
				audioSupportImplement = new ROITSAudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			}
			else {
				// Each branch passes the starting mark 0 and the upper-cased type to one format
				// implementation, and returns that implementation's mark unchanged.
				audioSupportImplement = new Power7AudioSupportFormat();
				nMarked = audioSupportImplement.getSupportFormatMarked(
						nMarked, fileType);
			}
		}
		return nMarked;
	}
	
	/**
	 * 从资源文件夹中按原始大小取出图片
	 */
	public static Bitmap getShowBitmap(Context context, int mPicID) {
		Bitmap mBitmap = null;
		try {
			// A null context skips decoding, and the method returns null.
			if (null != context) {
				InputStream iStream = context.getResources().openRawResource(
						mPicID);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Decodes the full bitmap rather than only its bounds, and inSampleSize 1 keeps
				// the original pixel size.
				opts.inJustDecodeBounds = false;
				opts.inSampleSize = 1;
				mBitmap = BitmapFactory.decodeStream(iStream, null, opts);
				// The stream is closed only after decodeStream returns.
				iStream.close();
			}
		} catch (IOException e) {
			// An IOException is logged, and the method returns whatever bitmap was set before the
			// failure, possibly null.
			LogWD.writeMsg(e);
		}
		return mBitmap;
	}
}
