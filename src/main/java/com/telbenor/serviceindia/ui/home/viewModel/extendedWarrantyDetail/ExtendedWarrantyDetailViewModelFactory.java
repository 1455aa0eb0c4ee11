/*
 * Builds ExendedWarrantyDetailViewModel instances from a session-manager provider and an
 * extended-warranty repository provider. The static create only stores the providers in a new
 * factory, newInstance constructs the view model from values the caller holds, and get fetches one
 * value from each provider and hands them to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ExtendedWarrantyDetailRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExtendedWarrantyDetailViewModelFactory implements Factory<ExendedWarrantyDetailViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<ExtendedWarrantyDetailRepository> repositoryProvider;
	
	public ExtendedWarrantyDetailViewModelFactory(Provider<SessionManager> baseProvider, Provider<ExtendedWarrantyDetailRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static ExtendedWarrantyDetailViewModelFactory create(Provider<SessionManager> baseProvider, Provider<ExtendedWarrantyDetailRepository> repositoryProvider) {
		return new ExtendedWarrantyDetailViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static ExendedWarrantyDetailViewModel newInstance(SessionManager sessionManager, ExtendedWarrantyDetailRepository repository) {
		return new ExendedWarrantyDetailViewModel(sessionManager, repository);
	}
	
	@Override
	public ExendedWarrantyDetailViewModel get() {
		// Nothing is cached here, so every call constructs another view model instance.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
