/*
 * Final class with no fields or methods, and it cannot be subclassed.
 */
package com.telbenor.serviceindia.base;

public final class BaseConstants {
}
