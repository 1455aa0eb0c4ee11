package com.telbenor.serviceindia.ui.home;

import androidx.fragment.app.g_2;
import androidx.lifecycle.ViewModelProvider;

public final class HomeActivityMembersInjector{
	
	public static void injectFragmentFactory(HomeActivity homeActivity, g_2 fragmentFactory) {
		homeActivity.fragmentFactory = fragmentFactory;
	}
	
	public static void injectNewFragmentFactory(HomeActivity homeActivity, g_2 fragmentnewFactory) {
		homeActivity.fragmentnewFactory = fragmentnewFactory;
	}
	
	public static void injectProviderFactory(HomeActivity homeActivity, ViewModelProvider.Factory providerFactory) {
		homeActivity.providerFactory = providerFactory;
	}
	
}
