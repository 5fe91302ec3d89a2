/*
 * Static factory that builds a PostEntryViewModel from its eight dependencies, passing them to the
 * constructor in the order received. It keeps no state and adds no checks, so each call yields a
 * new view model and any null argument reaches the constructor unchanged.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

import android.media.MediaMetadataRetriever;

import app.api.EnvService;
import app.api.PostService;
import app.api.RssService;
import app.api.TemplateService;
import app.links.AttachmentHelper2;
import app.links.UrlExtractor;

import com.callebex.socialmedia.utils.ImageFileManager;

public final class PostEntryViewModelFactory {
  public static PostEntryViewModel newInstance(PostService postService, ImageFileManager imageFileManager,
      AttachmentHelper2 attachmentHelper, MediaMetadataRetriever mediaMetadataRetriever,
      UrlExtractor urlExtractor, EnvService envService, RssService rssService,
      TemplateService templateService) {
    return new PostEntryViewModel(postService, imageFileManager, attachmentHelper, mediaMetadataRetriever, urlExtractor, envService, rssService, templateService);
  }
}
