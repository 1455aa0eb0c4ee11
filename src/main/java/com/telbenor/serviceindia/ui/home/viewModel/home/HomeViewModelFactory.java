/*
 * Supplies HomeViewModel instances from a session-manager provider and a home-repository provider.
 * create just wraps the providers, newInstance builds from values already at hand, and get fetches
 * both values and calls newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.home;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<HomeRepository> repositoryProvider;
	
	public HomeViewModelFactory(Provider<SessionManager> baseProvider, Provider<HomeRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static HomeViewModelFactory create(Provider<SessionManager> baseProvider, Provider<HomeRepository> repositoryProvider) {
		return new HomeViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static HomeViewModel newInstance(SessionManager sessionManager, HomeRepository repository) {
		return new HomeViewModel(sessionManager, repository);
	}
	
	@Override
	public HomeViewModel get() {
		// Sharing of the repository between calls depends only on the provider's scope.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
