/*
 * Binds the children of the dashboard layout to typed final fields, so callers reach each child
 * directly instead of looking it up by ID. A caller can inflate the layout through an inflate
 * overload, which passes the new root to bind. A caller can also pass an already inflated root
 * straight to bind. Bind looks up each required child under the root in a fixed order and stops at
 * the first one that is absent. Only when every child is present does it build the binding through
 * the single constructor. An instance holds nothing but references into its own view tree, so
 * instances share no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.jalrotro.richway.R;
import com.jalrotro.richway.ui.view.CircleProgressView;

/**
 * Every field is final and assigned once in the constructor, and getRoot returns the same root
 * that bind searched under.
 */
public final class DashboardBinding implements ViewBinding {
  /**
   * Bind reaches this view only through a cast, so the layout's top-level element has to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationOne;

  @NonNull
  public final LottieAnimationView animationThree;

  @NonNull
  public final LottieAnimationView animationTwo;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ConstraintLayout cardEight;

  @NonNull
  public final ConstraintLayout cardEleven;

  @NonNull
  public final ConstraintLayout cardFive;

  @NonNull
  public final ConstraintLayout cardFour;

  @NonNull
  public final ConstraintLayout cardNine;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardSeven;

  @NonNull
  public final ConstraintLayout cardSix;

  @NonNull
  public final ConstraintLayout cardTen;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed ShapeView rather than a button or text class, and bind looks it up with that exact type,
   * so the view carrying this ID must be a ShapeView.
   */
  @NonNull
  public final ShapeView shapeButton;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ShapeTextView textSeven;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the order in which bind looks the views up, not the order the fields are
   * declared in. Many parameters share a type, so swapping two of them, say animationTwo and
   * animationThree, still compiles and silently binds the wrong view. A new view must be added to
   * the fields, here, and to bind's call at the matching position.
   */
  public DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationOne, @NonNull LottieAnimationView animationTwo,
      @NonNull LottieAnimationView animationThree, @NonNull TextView statusText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout cardOne,
      @NonNull ConstraintLayout cardTwo, @NonNull ConstraintLayout cardThree,
      @NonNull ConstraintLayout cardFour, @NonNull ConstraintLayout cardFive,
      @NonNull ConstraintLayout cardSix, @NonNull ConstraintLayout cardSeven,
      @NonNull ConstraintLayout cardEight, @NonNull ConstraintLayout cardNine,
      @NonNull ConstraintLayout cardTen, @NonNull ConstraintLayout cardEleven,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull ImageView imageSix, @NonNull ImageView imageSeven, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull ShapeLinearLayout shapeLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull Toolbar toolbar, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull ShapeTextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen,
      @NonNull TextView textFourteen, @NonNull TextView textFifteen,
      @NonNull ShapeView shapeButton, @NonNull TextView textSixteen,
      @NonNull ImageView imageEight, @NonNull TextView textSeventeen,
      @NonNull CircleProgressView circleProgress) {
    // Each assignment is matched by name, so the order of these lines does not matter; only the
    // argument order at the call in bind does.
    this.rootView = rootView;
    this.animationOne = animationOne;
    this.animationThree = animationThree;
    this.animationTwo = animationTwo;
    this.circleProgress = circleProgress;
    this.cardEight = cardEight;
    this.cardEleven = cardEleven;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardNine = cardNine;
    this.cardOne = cardOne;
    this.cardSeven = cardSeven;
    this.cardSix = cardSix;
    this.cardTen = cardTen;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.listView = listView;
    this.progressBar = progressBar;
    this.shapeButton = shapeButton;
    this.shapeLayout = shapeLayout;
    this.statusText = statusText;
    this.textEight = textEight;
    this.textEleven = textEleven;
    this.textFifteen = textFifteen;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textFourteen = textFourteen;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSeventeen = textSeventeen;
    this.textSix = textSix;
    this.textSixteen = textSixteen;
    this.textTen = textTen;
    this.textThirteen = textThirteen;
    this.textThree = textThree;
    this.textTwelve = textTwelve;
    this.textTwo = textTwo;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root gets no layout params generated from a parent and is not
   * added to any view group.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type, while still returning the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    // Attaching happens after inflation instead of during it, which keeps root pointing at the
    // dashboard root and not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent at this point, so if a lookup in bind fails, the
    // exception is thrown with the half-bound root still attached.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists, for instance one inflated elsewhere;
   * rootView must be the layout's root ConstraintLayout.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the ID of the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below it; the only
    // normal exit is the return at the end of the block, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run top to bottom and the first absence wins; for example, if cardNine and cardTen
      // were both absent, the error would name cardNine, since the break happens before cardTen is
      // looked up.
      id = R.id.animationOne;
      // findChildViewById takes its return type from this declaration, so a view that exists with
      // this ID but is not a LottieAnimationView fails here with a ClassCastException instead of
      // the missing-view message.
      LottieAnimationView animationOne = ViewBindings.findChildViewById(rootView, id);
      // The lookup also returns null when rootView is not a ViewGroup at all, so such a root ends
      // on the error path carrying animationOne's ID. The search covers only views below the root,
      // never the root itself.
      if (animationOne == null) {
        break missingId;
      }

      id = R.id.animationTwo;
      LottieAnimationView animationTwo = ViewBindings.findChildViewById(rootView, id);
      if (animationTwo == null) {
        break missingId;
      }

      id = R.id.animationThree;
      LottieAnimationView animationThree = ViewBindings.findChildViewById(rootView, id);
      if (animationThree == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.cardOne;
      ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardThree;
      ConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardFour;
      ConstraintLayout cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardFive;
      ConstraintLayout cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.cardSix;
      ConstraintLayout cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.cardSeven;
      ConstraintLayout cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.cardEight;
      ConstraintLayout cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.cardNine;
      ConstraintLayout cardNine = ViewBindings.findChildViewById(rootView, id);
      if (cardNine == null) {
        break missingId;
      }

      id = R.id.cardTen;
      ConstraintLayout cardTen = ViewBindings.findChildViewById(rootView, id);
      if (cardTen == null) {
        break missingId;
      }

      id = R.id.cardEleven;
      ConstraintLayout cardEleven = ViewBindings.findChildViewById(rootView, id);
      if (cardEleven == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageFive;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.imageSix;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.imageSeven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.linearOne;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.shapeLayout;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Toolbar here is the appcompat class imported above; a platform android.widget.Toolbar
      // carrying this ID would fail the inferred cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // Unlike the other text lookups, this one is typed ShapeTextView, so a plain TextView with
      // this ID passes the null check but throws a ClassCastException on assignment.
      id = R.id.textSeven;
      ShapeTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.textTen;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.textTwelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.textThirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.textFourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.textFifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.shapeButton;
      ShapeView shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.textSixteen;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = R.id.imageEight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.textSeventeen;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      // This is the final lookup, so getting past this check means every required child was found
      // under the root.
      id = R.id.circleProgress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root cast runs only after all the child lookups have succeeded, so a root that
      // contains every child but is not a ConstraintLayout fails with a ClassCastException rather
      // than the missing-view message. The arguments must keep the constructor's parameter order.
      return new DashboardBinding((ConstraintLayout) rootView, animationOne, animationTwo,
          animationThree, statusText, iconImage, cardOne, cardTwo, cardThree, cardFour, cardFive,
          cardSix, cardSeven, cardEight, cardNine, cardTen, cardEleven, frameContainer, imageTwo,
          imageThree, imageFour, imageFive, imageSix, imageSeven, linearOne, linearTwo,
          shapeLayout, progressBar, listView, textOne, textTwo, textThree, toolbar, textFour,
          textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve,
          textThirteen, textFourteen, textFifteen, shapeButton, textSixteen, imageEight,
          textSeventeen, circleProgress);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; a missing
    // cardNine, for example, yields a name ending in ":id/cardNine", which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the fixed prefix with
    // that resource name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
