/*
 * Subtype of GenericApiResponse whose only constructor always passes null to the parent.
 */
package com.telbenor.serviceindia.base;

public final class ApiEmptyResponse<T> extends GenericApiResponse<T> {

    public ApiEmptyResponse() {
        super(null);
    }
}
