/*
 * Annotation with no members, kept at runtime and listed in Javadoc.
 */
package com.telbenor.serviceindia.di.home;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface HomeScope {
}
