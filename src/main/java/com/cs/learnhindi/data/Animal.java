package com.cs.learnhindi.data;

/**
 * Pairs a drawable resource id with a sound resource id. Both stay 0 until set.
 */
public class Animal {
	private int drawableId;
	private int soundId;
	
	/**
	 * @param drawableId the drawableId to set
	 */
	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}
	/**
	 * @return the drawableId
	 */
	public int getDrawableId() {
		return drawableId;
	}
	/**
	 * @param soundId the soundId to set
	 */
	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}
	/**
	 * @return the soundId
	 */
	public int getSoundId() {
		return soundId;
	}
}
