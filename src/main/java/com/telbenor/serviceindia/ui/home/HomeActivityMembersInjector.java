/*
 * Static helpers that assign two fragment factories and a view-model provider factory directly to
 * a HomeActivity's fields; injectNewFragmentFactory fills fragmentnewFactory, which is kept apart
 * from fragmentFactory.
 */
package com.telbenor.serviceindia.ui.home;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

public final class HomeActivityMembersInjector{
	
	public static void injectFragmentFactory(HomeActivity homeActivity, FragmentFactory fragmentFactory) {
		homeActivity.fragmentFactory = fragmentFactory;
	}
	
	public static void injectNewFragmentFactory(HomeActivity homeActivity, FragmentFactory fragmentnewFactory) {
		homeActivity.fragmentnewFactory = fragmentnewFactory;
	}
	
	public static void injectProviderFactory(HomeActivity homeActivity, ViewModelProvider.Factory providerFactory) {
		homeActivity.providerFactory = providerFactory;
	}
	
}
