/*
 * Binds a ShapeConstraintLayout-rooted playback panel: three image controls, a SeekBar, and text
 * views for a title, an artist, a current and total duration, and content. inflate builds the tree
 * and passes it to bind. bind looks up nine children in a fixed order and builds the binding only
 * if all are present. Otherwise it throws a NullPointerException that names the first missing
 * child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView jsonContent;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songCurrentDuration;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView songTotalDuration;

  /**
   * The parameters follow the order of bind's lookups, not the order of the field declarations.
   * Most of the TextView parameters are adjacent, so swapping two of them would compile silently
   * and wire the wrong views.
   */
  public PlayerControlsBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView next,
      @NonNull ImageView play, @NonNull ImageView prev, @NonNull SeekBar progressBar,
      @NonNull TextView jsonContent, @NonNull TextView songArtist,
      @NonNull TextView songCurrentDuration, @NonNull TextView songTitle,
      @NonNull TextView songTotalDuration) {
    this.rootView = rootView;
    this.jsonContent = jsonContent;
    this.next = next;
    this.play = play;
    this.prev = prev;
    this.progressBar = progressBar;
    this.songArtist = songArtist;
    this.songCurrentDuration = songCurrentDuration;
    this.songTitle = songTitle;
    this.songTotalDuration = songTotalDuration;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes attachToRoot false so that parent only contributes layout params; attaching
    // happens via addView when requested, which requires parent to be non-null.
    View root = inflater.inflate(2131558600, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if play is missing, id is left at 2131362486
      // and the remaining seven lookups never run.
      id = 2131362485;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = 2131362486;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = 2131362519;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = 2131362882;
      // findChildViewById is generic, so the SeekBar type is taken from the assignment; a view of
      // another class under this id would fail with ClassCastException, not a missing-id error.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field named jsonContent is filled from whatever TextView carries this id.
      id = 2131363148;
      TextView jsonContent = ViewBindings.findChildViewById(rootView, id);
      if (jsonContent == null) {
        break missingId;
      }

      id = 2131363298;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = 2131363339;
      TextView songCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (songCurrentDuration == null) {
        break missingId;
      }

      id = 2131363353;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = 2131363401;
      TextView songTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (songTotalDuration == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children were found.
      return new PlayerControlsBinding((ShapeConstraintLayout) rootView, next, play, prev,
          progressBar, jsonContent, songArtist, songCurrentDuration, songTitle, songTotalDuration);
    }
    // getResourceName renders the failing id as its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
