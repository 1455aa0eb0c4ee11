package com.telbenor.serviceindia.ui.home.viewModel.product;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ProductRepository;

import z9.d_2;

public final class ProductViewModelFactory implements d_2<ProductViewModel> {
	private final la.a_2<SessionManager> baseProvider;
	
	private final la.a_2<ProductRepository> repositoryProvider;
	
	public ProductViewModelFactory(la.a_2<SessionManager> baseProvider, la.a_2<ProductRepository> repositoryProvider) {
		this.baseProvider = baseProvider;
		this.repositoryProvider = repositoryProvider;
	}
	
	public static ProductViewModelFactory create(la.a_2<SessionManager> baseProvider, la.a_2<ProductRepository> repositoryProvider) {
		return new ProductViewModelFactory(baseProvider, repositoryProvider);
	}
	
	public static ProductViewModel newInstance(SessionManager sessionManager, ProductRepository repository) {
		return new ProductViewModel(sessionManager, repository);
	}
	
	@Override
	public ProductViewModel get() {
		return newInstance(baseProvider.get(), repositoryProvider.get());
	}
}
