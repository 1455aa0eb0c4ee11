package com.telbenor.serviceindia.ui.home.viewModel.home;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.HomeRepository;

import z9.d_2;

public final class HomeViewModelFactory implements d_2<HomeViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<HomeRepository> repositoryProvider;
	
	public HomeViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<HomeRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static HomeViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<HomeRepository> repositoryProvider) {
		return new HomeViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static HomeViewModel newInstance(SessionManager sessionManager, HomeRepository repository) {
		return new HomeViewModel(sessionManager, repository);
	}
	
	@Override
	public HomeViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
