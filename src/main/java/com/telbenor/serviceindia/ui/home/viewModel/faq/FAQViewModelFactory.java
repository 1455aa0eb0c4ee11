package com.telbenor.serviceindia.ui.home.viewModel.faq;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.FAQRepository;

import z9.d_2;

public final class FAQViewModelFactory implements d_2<FAQViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<FAQRepository> repositoryProvider;
	
	public FAQViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<FAQRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static FAQViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<FAQRepository> repositoryProvider) {
		return new FAQViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static FAQViewModel newInstance(SessionManager sessionManager, FAQRepository repository) {
		return new FAQViewModel(sessionManager, repository);
	}
	
	@Override
	public FAQViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
