package app.news;

import app.media.NewsRefresher;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

// ViewModel for the news screen; holds the news repository and a value taken from it.
public final class NewsViewModel extends ViewModel {
    public final NewsRefresher repository;
    public final StateFlow newsFlow;

    public NewsViewModel(NewsRefresher newsRepository) {
        super();
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        this.repository = newsRepository;
        this.newsFlow = newsRepository.getNewsItems();
    }
}
