/*
 * Final class with no members, so it declares no bindings of its own.
 */
package com.telbenor.serviceindia.di.app;

public final class AppSubComponentsModule {
}
