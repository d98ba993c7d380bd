/*
 * Three status values, named for the start, each step and the end of a delete.
 */
package com.SelvoTro.dataMigration;

public enum MigrationStatus {
    START_DELETE, DELETE, END_DELETE
}
