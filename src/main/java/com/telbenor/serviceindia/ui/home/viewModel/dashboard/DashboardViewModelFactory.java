package com.telbenor.serviceindia.ui.home.viewModel.dashboard;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.DashboardRepository;

import z9.d_2;

public final class DashboardViewModelFactory implements d_2<DashboardViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<DashboardRepository> repositoryProvider;
	
	public DashboardViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<DashboardRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static DashboardViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<DashboardRepository> repositoryProvider) {
		return new DashboardViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static DashboardViewModel newInstance(SessionManager sessionManager, DashboardRepository repository) {
		return new DashboardViewModel(sessionManager, repository);
	}
	
	@Override
	public DashboardViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
