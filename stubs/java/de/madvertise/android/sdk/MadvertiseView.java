// Stand-in for the Madvertise banner view: a plain View that shows no ad.
package de.madvertise.android.sdk;

import android.content.Context;
import android.view.View;

public class MadvertiseView extends View {

	public MadvertiseView(Context context) {
		super(context);
	}
}
