/*
 * Interface with no methods, so implementing it adds no obligations.
 */
package com.telbenor.serviceindia.base;

public interface BaseContract {
}
