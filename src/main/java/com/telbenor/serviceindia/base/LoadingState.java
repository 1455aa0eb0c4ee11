/*
 * Immutable value wrapping a single loading flag. Equality, hashing and the text form all depend
 * on that flag alone.
 */
package com.telbenor.serviceindia.base;

public final class LoadingState {

    private final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final, symmetry cannot be broken
        // by a subclass.
        if (!(o instanceof LoadingState)) return false;
        LoadingState loading = (LoadingState) o;
        if (isLoading != loading.isLoading) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, so equal states always share a hash.
        boolean result = isLoading;
        if (result) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Loading(isLoading=" + isLoading + ')';
    }
}
