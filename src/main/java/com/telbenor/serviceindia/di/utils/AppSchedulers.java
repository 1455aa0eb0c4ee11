package com.telbenor.serviceindia.di.utils;

import aa.a_2;

/**
 * io and mainThread return the same type, so swapping them still compiles.
 */
public interface AppSchedulers {

    a_2 io();
    a_2 mainThread();
}
