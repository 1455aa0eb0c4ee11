/*
 * Binds the fragment_smart_search layout. inflate creates the tree without letting the inflater
 * attach it, and bind requires a text input, a nested LinearLayout and a list to be present before
 * building the holder. If any is missing, it throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.telbenor.serviceindia.R;

public final class SmartSearchBinding {
  private final LinearLayout rootView;

  public final EditText inputSearch;

  /**
   * Named lay to match R.id.lay. bind's local is called layout, and the constructor stores it
   * here.
   */
  public final LinearLayout lay;

  public final ListView list;

  private SmartSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText inputSearch,
      @NonNull LinearLayout layout, @NonNull ListView list) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.lay = layout;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_smart_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartSearchBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The nested lay
      // view is a separate LinearLayout found by id.
      return new SmartSearchBinding((LinearLayout) rootView, inputSearch, layout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
