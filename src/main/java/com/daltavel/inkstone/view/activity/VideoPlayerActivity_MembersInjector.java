/*
 * Dagger members injector for VideoPlayerActivity: create wraps the ContentManager provider, and
 * injectMembers assigns one value from it to the activity's contentManager field.
 */
package com.daltavel.inkstone.view.activity;

import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets contentManager on an existing VideoPlayerActivity.
 */
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<ContentManager> contentManagerProvider;

  public VideoPlayerActivity_MembersInjector(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(Provider<ContentManager> contentManagerProvider) {
    return new VideoPlayerActivity_MembersInjector(contentManagerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // A null activity throws NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, not when the injector is built.
    instance.contentManager = contentManagerProvider.get();
  }
}
