/*
 * Static helpers that write a fragment factory and a view-model provider factory straight into an
 * AuthActivity's fields, so those fields cannot be private.
 */
package com.telbenor.serviceindia.ui.auth;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

public final class AuthActivityMembersInjector{
	
	public static void injectFragmentFactory(AuthActivity authActivity, FragmentFactory fragmentFactory) {
		authActivity.fragmentFactory = fragmentFactory;
	}
	
	public static void injectProviderFactory(AuthActivity authActivity, ViewModelProvider.Factory providerFactory) {
		authActivity.providerFactory = providerFactory;
	}
	
}
