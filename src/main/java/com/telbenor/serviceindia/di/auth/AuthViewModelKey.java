/*
 * Method annotation, kept at runtime, that attaches a ViewModel subclass to a binding declaration.
 */
package com.telbenor.serviceindia.di.auth;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AuthViewModelKey {
    /**
     * The bound accepts only ViewModel subclasses.
     */
    Class<? extends ViewModel> value();
}
