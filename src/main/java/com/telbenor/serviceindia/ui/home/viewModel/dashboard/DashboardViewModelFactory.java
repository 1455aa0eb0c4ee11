/*
 * Supplies DashboardViewModel instances from a session-manager provider and a dashboard-repository
 * provider. create only wraps the two providers, newInstance takes ready values, and get reads
 * both providers and forwards them to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.dashboard;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.DashboardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<DashboardRepository> repositoryProvider;
	
	public DashboardViewModelFactory(Provider<SessionManager> baseProvider, Provider<DashboardRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static DashboardViewModelFactory create(Provider<SessionManager> baseProvider, Provider<DashboardRepository> repositoryProvider) {
		return new DashboardViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static DashboardViewModel newInstance(SessionManager sessionManager, DashboardRepository repository) {
		return new DashboardViewModel(sessionManager, repository);
	}
	
	@Override
	public DashboardViewModel get() {
		// Both providers are read on each call, so every call yields a new view model.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
