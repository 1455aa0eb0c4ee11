/*
 * Creates FAQViewModel objects from a SessionManager provider and an FAQRepository provider.
 * create wraps the two providers, newInstance takes resolved values, and get resolves both and
 * passes them to newInstance.
 */
package com.telbenor.serviceindia.ui.home.viewModel.faq;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.FAQRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FAQViewModelFactory implements Factory<FAQViewModel> {
	private final Provider<SessionManager> baseProvider;
	
	private final Provider<FAQRepository> repositoryProvider;
	
	public FAQViewModelFactory(Provider<SessionManager> baseProvider, Provider<FAQRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static FAQViewModelFactory create(Provider<SessionManager> baseProvider, Provider<FAQRepository> repositoryProvider) {
		return new FAQViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static FAQViewModel newInstance(SessionManager sessionManager, FAQRepository repository) {
		return new FAQViewModel(sessionManager, repository);
	}
	
	@Override
	public FAQViewModel get() {
		// Each call resolves the providers again and builds a new view model.
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
