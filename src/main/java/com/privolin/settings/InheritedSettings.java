package com.privolin.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class which represents settings to be inherited into SettingsActivity.
 * Implements Parcelable for transition between activities.
 */
public class InheritedSettings implements Parcelable {

	public boolean isSpeechOn; //true if tts should be speaking
	public int closeVideoBy; //by which action should player get closed. 0 - touch, 1 - arrow.
	public int freezeScreenListIndx; //index of the list of frozen screen duration
	public String languagePref; //language preference of speech output

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	       // Write order must match the read order in the Parcel constructor. The boolean goes out
	       // as one byte: 1 for true, 0 for false.
	       dest.writeByte((byte) (isSpeechOn ? 1 : 0));
	       dest.writeInt(closeVideoBy);
	       dest.writeInt(freezeScreenListIndx);
	       dest.writeString(languagePref);
	}

	public static final Parcelable.Creator<InheritedSettings> CREATOR = new Parcelable.Creator<InheritedSettings>() {
		public InheritedSettings createFromParcel(Parcel in) {
			return new InheritedSettings(in);
		}

		public InheritedSettings[] newArray(int size) {
			return new InheritedSettings[size];
		}
	};

	/**
	 * Fields keep Java defaults: false, 0, 0 and null.
	 */
	public InheritedSettings() {
		//default implementation when all values are empty
	}

	public InheritedSettings(Parcel in){
		// Reads in exactly the order writeToParcel writes. Any byte other than 1 reads as false.
		isSpeechOn = in.readByte() == 1;
		closeVideoBy = in.readInt();
		freezeScreenListIndx = in.readInt();
		languagePref = in.readString();
	}


}
