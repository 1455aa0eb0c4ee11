/*
 * Runtime-retained method annotation whose single value names a ViewModel subclass, letting a
 * method be tagged with the ViewModel class it is keyed to.
 */
package com.telbenor.serviceindia.di.home;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HomeViewModelKey {
    Class<? extends ViewModel> value();
}
