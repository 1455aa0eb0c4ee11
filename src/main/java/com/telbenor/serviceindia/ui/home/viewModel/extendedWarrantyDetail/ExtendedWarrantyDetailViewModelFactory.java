package com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ExtendedWarrantyDetailRepository;

import z9.d_2;

public final class ExtendedWarrantyDetailViewModelFactory implements d_2<ExendedWarrantyDetailViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<ExtendedWarrantyDetailRepository> repositoryProvider;
	
	public ExtendedWarrantyDetailViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<ExtendedWarrantyDetailRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static ExtendedWarrantyDetailViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<ExtendedWarrantyDetailRepository> repositoryProvider) {
		return new ExtendedWarrantyDetailViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static ExendedWarrantyDetailViewModel newInstance(SessionManager sessionManager, ExtendedWarrantyDetailRepository repository) {
		return new ExendedWarrantyDetailViewModel(sessionManager, repository);
	}
	
	@Override
	public ExendedWarrantyDetailViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
