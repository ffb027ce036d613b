/*
 * Binds the address registration dialog: a NestedScrollView root with an add button, a floating
 * location button, four TextInputEditText fields and an org.neshan.mapsdk MapView. The inflate
 * overloads construct the tree, including the map view, and then call bind, which resolves all
 * seven children by ID in field order. The fields are final references only; reading the text
 * fields or driving the map is done by whoever holds the binding.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dalretix.android.R;

import org.neshan.mapsdk.MapView;

public final class DialogLayoutRegisterAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final FloatingActionButton btnLocation;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etArea;

  @NonNull
  public final TextInputEditText etNeighbour;

  @NonNull
  public final TextInputEditText etPostalCode;

  /**
   * Nothing in this class configures the map; it is only found and stored.
   */
  @NonNull
  public final MapView map;

  private DialogLayoutRegisterAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddAddress, @NonNull FloatingActionButton btnLocation,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etArea,
      @NonNull TextInputEditText etNeighbour, @NonNull TextInputEditText etPostalCode,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnLocation = btnLocation;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etNeighbour = etNeighbour;
    this.etPostalCode = etPostalCode;
    this.map = map;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutRegisterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The MapView is constructed during this inflation, so any failure in building it surfaces
    // here before bind runs; attachToParent true with a null parent fails later in addView.
    View root = inflater.inflate(R.layout.dialog_layout_register_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutRegisterAddressBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Seven lookups run in field order; the first null exits the block with id still naming that
    // view.
    missingId: {
      id = R.id.btn_add_address;
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_location;
      FloatingActionButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      TextInputEditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_neighbour;
      TextInputEditText etNeighbour = ViewBindings.findChildViewById(rootView, id);
      if (etNeighbour == null) {
        break missingId;
      }

      id = R.id.et_postal_code;
      TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      // The map is checked last, so a layout missing only the map still passes six lookups before
      // failing.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // ClassCastException if the root is not a NestedScrollView.
      return new DialogLayoutRegisterAddressBinding((NestedScrollView) rootView, btnAddAddress,
          btnLocation, etAddress, etArea, etNeighbour, etPostalCode, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
