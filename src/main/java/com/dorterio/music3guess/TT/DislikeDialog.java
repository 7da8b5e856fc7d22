/*
 * Builds its content in code: one Button per FilterWord, in list order, inside a vertical
 * LinearLayout. An empty list gives a dialog with no buttons.
 */
package com.dorterio.music3guess.TT;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * Lists an ad's dislike reasons; a tap on one reports it and closes the dialog.
 */
public class DislikeDialog extends Dialog {
	private OnDislikeItemClick mOnDislikeItemClick;

	public DislikeDialog(Context context, List<FilterWord> words) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (final FilterWord word : words) {
			Button button = new Button(context);
			button.setText(word.getName());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// setOnDislikeItemClick must be called before any reason is tapped, since this
					// line calls the listener without a null check. The dismiss comes only after
					// the report.
					mOnDislikeItemClick.onItemClick(word);
					dismiss();
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

	public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
		mOnDislikeItemClick = onDislikeItemClick;
	}

	public interface OnDislikeItemClick {
		void onItemClick(FilterWord filterWord);
	}
}
