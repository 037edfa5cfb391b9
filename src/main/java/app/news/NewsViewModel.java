package app.news;

import app.media.NewsRefresher;

import androidx.lifecycle.ViewModel;

import M5.K_2;

import kotlin.jvm.internal.Intrinsics;

// ViewModel for the news screen; holds the news repository and a value taken from it.
public final class NewsViewModel extends ViewModel {
    public final NewsRefresher repository;
    public final K_2 coroutineScope;

    public NewsViewModel(NewsRefresher newsRepository) {
        super();
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        this.repository = newsRepository;
        this.coroutineScope = (K_2) newsRepository.buildVersion;
    }
}
