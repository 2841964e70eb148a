/*
 * Shows one form of the hosting FormActivity, chosen by a position read from the fragment
 * arguments. Once the activity exists, each field's view goes into the container layout and a next
 * button is set up to move on to the following form. Each lifecycle step looks the form up again
 * through the activity by that position and returns quietly when it is null. On resume every field
 * is refreshed and a screen name is reported; when the view goes away the container is emptied.
 */
package com.valnezo.pnp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.UIField;
import com.valnezo.pnp.ui.UIForm;
import com.valnezo.pnp.util.KeyboardUtil;
import com.valnezo.pnp.util.StringUtil;

import java.util.ArrayList;

public class FormFragment extends Fragment {
	@SuppressWarnings("unused")
	private static final String TAG = FormFragment.class.getName();
	/**
	 * Position of this fragment's form among FormActivity's forms; 0 when the arguments carry no
	 * index.
	 */
	private int index = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		index = getArguments().getInt("index", 0);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_form, container, false);
        return rootView;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Built here rather than in onCreateView because it needs both getView() and the
		// FormActivity, and both are available at this point.
		buildForm();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Looked up again on every resume, so an absent form simply skips the refresh and the
		// analytics report.
		UIForm form = ((FormActivity)getActivity()).getForms(index);
		if (form == null) {
			return;
		}

		ArrayList<UIField> fields = form.getFields();
		for (UIField field:fields) {
			field.refresh();
		}
		sendAnalyticsScreen(form);	
	}
	
	@Override
	public void onDestroyView() {
		LinearLayout ll = ((LinearLayout)getView().findViewById(R.id.container));
		// Detaches every field view from the container before the view hierarchy is torn down.
		ll.removeAllViews();

		super.onDestroyView();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  System.out.println("******************* FormFragment onActivityResult " + requestCode + " " + resultCode);
      if(data != null)
      {
         String mImageCaptureUri = data.getStringExtra("android.provider.MediaStore.EXTRA_OUTPUT");
         if(mImageCaptureUri != null)
         {
        	  System.out.println("******************* FormFragment onActivityResult " + mImageCaptureUri);
         }
         Uri selectedImageUri = data.getData();
         if(selectedImageUri != null)
         {
        	  System.out.println("******************* FormFragment onActivityResult " + selectedImageUri.toString());
         }  
      }
	  // The returned data is only logged; the result is still passed on to the superclass.
	  super.onActivityResult(requestCode, resultCode, data);
	}
	
	protected void buildForm() {
		// Any exception is only printed, which leaves the form partly built and, because
		// setNextButton runs last, the next button unset.
		try {
			LinearLayout ll = (LinearLayout)getView().findViewById(R.id.container);
			UIForm form = ((FormActivity)getActivity()).getForms(index);
			if (form == null) {
				return;
			}
			
			ArrayList<UIField> fields = form.getFields();
			for (int i=0; i<fields.size(); i++) {
				UIField field = fields.get(i); 
				View view = field.getView(getActivity());
				// Inserting at i keeps the fields in list order ahead of any children the
				// container already holds.
				ll.addView(view, i);
			}
			
			setNextButton();
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setNextButton() {
		Button next = (Button)getView().findViewById(R.id.next);
		final FormActivity activity = (FormActivity)getActivity();
		UIForm form = activity.getForms(index);
		if (form == null) {
			return;
		}
		
		// The button shows the title of the next form; the last form wraps to the first.
		int size = activity.getFormsSize();
		// With 3 forms, index 2 labels the button with form 0's title and index 0 with form 1's;
		// an index at or past size keeps the current form's title.
		if (index == size-1) {
			form = activity.getForms(0);
		}
		else if (index < size) {
			form = activity.getForms(index+1);
		}
		next.setText(getActivity().getResources().getString(R.string.form_next_step) + " " + form.getTitle());
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyboardUtil.hideKeyboard(getActivity());	
				int size = activity.getFormsSize();
				if (index == size-1) {
					// The message's what value is the index of the form to go to: 0 from the last
					// form, index+1 otherwise; nothing is sent when index is at or past size.
					activity.getHandler().sendEmptyMessage(0);
				}
				else if (index < size) {
					activity.getHandler().sendEmptyMessage(index+1);
				}
			}
		});
	}
	
	
	private void sendAnalyticsScreen(UIForm form) {
		FormActivity activity = (FormActivity)getActivity();
		
		String name = form.getTitle();
		
		name = StringUtil.cleanFormTitle(name);
		// A title that cleans down to empty reports no screen; otherwise the name is the activity
		// type, an underscore and the cleaned title.
		if (!TextUtils.isEmpty(name)) {
			activity.sendAnalyticsCustomScreen(activity.getType() + "_" + name);
		}
	}
}
