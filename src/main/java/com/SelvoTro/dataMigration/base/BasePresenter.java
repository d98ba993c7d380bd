package com.SelvoTro.dataMigration.base;

/** A screen's presenter; started once its screen is bound. */
public interface BasePresenter {
    void start();
}
