/*
 * Flattens the letter table into one list of cards, one card per drawable and sound pair, and
 * records where each letter's run of cards begins. Two indexes then drive a single ImageView and a
 * single MediaPlayer: the current letter and the current card. Touches go through a
 * GestureDetector whose listener calls showLetter or showCard. Both of those end in playSound,
 * which releases the previous player before it creates the next one. The options menu starts other
 * screens or outside intents, and View Type builds a gallery of letters on first use that hands a
 * picked letter back to showLetter.
 */
package com.cs.learnhindi.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cs.learnhindi.ads.FullPageAdsLoad;
import com.cs.learnhindi.ads.LoadAds;
import com.cs.learnhindi.data.Animal;
import com.cs.learnhindi.data.Constants;
import com.cs.learnhindi.data.MyIntegerList;
import com.cs.learnhindi.data.MyList;

/**
 * Main screen: one letter at a time with its word pictures and sounds. A horizontal fling goes to
 * the next or previous letter, a vertical fling to the letter's next picture, a tap replays the
 * sound. The menu opens the info pages, the letters' gallery, rating, feedback and sharing.
 */
public class AnimalABCSwipe extends Activity {

	/**
	 * One row a letter: its drawable and sound, then each word picture with the sound of the same
	 * word. A picture with no sound of its own plays its letter's sound.
	 */
	private static final int[][] mLetters = {
			{ R.drawable.letter_1, R.raw.sound_1, R.drawable.letter_1a_aanar, R.raw.sound_1a_aanar, R.drawable.letter_1b_aadrak, R.raw.sound_1b_adrak },
			{ R.drawable.letter_2, R.raw.sound_2, R.drawable.letter_2a_aam, R.raw.sound_2a_aam, R.drawable.letter_2b_aalo, R.raw.sound_2b_aaloo },
			{ R.drawable.letter_3, R.raw.sound_3, R.drawable.letter_3a_imli, R.raw.sound_3a_imli },
			{ R.drawable.letter_4, R.raw.sound_4, R.drawable.letter_4a_iikh, R.raw.sound_4a_iinkh, R.drawable.letter_4b_iint, R.raw.sound_4b_iint },
			{ R.drawable.letter_5, R.raw.sound_5, R.drawable.letter_5a_ullu, R.raw.sound_5a_ullu },
			{ R.drawable.letter_6, R.raw.sound_6, R.drawable.letter_6a_upar, R.raw.sound_6a_upar, R.drawable.letter_6a_uunt, R.raw.sound_6a_unth },
			{ R.drawable.letter_7, R.raw.sound_7, R.drawable.letter_7a_rishi, R.raw.sound_7a_rishi },
			{ R.drawable.letter_8, R.raw.sound_8, R.drawable.letter_8a_aadhi, R.raw.sound_8a_aadi, R.drawable.letter_8a_eek, R.raw.sound_8a_eek },
			{ R.drawable.letter_9, R.raw.sound_9, R.drawable.letter_9a_enak, R.raw.sound_9a_aanak },
			{ R.drawable.letter_10, R.raw.sound_10, R.drawable.letter_10a_okhli, R.raw.sound_10a_okhli },
			{ R.drawable.letter_11, R.raw.sound_11, R.drawable.letter_11a_aurat, R.raw.sound_11a_oorat },
			{ R.drawable.letter_12, R.raw.sound_12, R.drawable.letter_12a_angoor, R.raw.sound_12a_aangoor },
			{ R.drawable.letter_13, R.raw.sound_13 },
			{ R.drawable.letter_14, R.raw.sound_14, R.drawable.letter_14a_kabootar, R.raw.sound_14a_kabootar, R.drawable.letter_14b_kamal, R.raw.sound_14a_kamal },
			{ R.drawable.letter_15, R.raw.sound_15, R.drawable.letter_15a_khargosh, R.raw.sound_15a_khargosh, R.drawable.letter_15b_kharbooja, R.raw.sound_15b_kharbooja },
			{ R.drawable.letter_16, R.raw.sound_16, R.drawable.letter_16a_gamla, R.raw.sound_16b_gamla, R.drawable.letter_16a_gulab, R.raw.sound_16a_gulab, R.drawable.letter_16c_gadha, R.raw.sound_16c_gadha },
			{ R.drawable.letter_17, R.raw.sound_17, R.drawable.letter_17a_ghadi, R.raw.sound_17a_ghadi, R.drawable.letter_17b_ghar, R.raw.sound_17b_ghar },
			{ R.drawable.letter_18, R.raw.sound_18 },
			{ R.drawable.letter_19, R.raw.sound_19, R.drawable.letter_19a_cheetah, R.raw.sound_19a_cheeta, R.drawable.letter_19b_charkha, R.raw.sound_19b_charkha, R.drawable.letter_19c_chamach, R.raw.sound_19c_chamach },
			{ R.drawable.letter_20, R.raw.sound_20, R.drawable.letter_20a_chatri, R.raw.sound_20a_chatri },
			{ R.drawable.letter_21, R.raw.sound_21, R.drawable.letter_21a_jahaj, R.raw.sound_21a_jhaj },
			{ R.drawable.letter_22, R.raw.sound_22, R.drawable.letter_22a_jhanda, R.raw.sound_22a_jhanda },
			{ R.drawable.letter_23, R.raw.sound_23 },
			{ R.drawable.letter_24, R.raw.sound_24, R.drawable.letter_24a_tamater, R.raw.sound_24a_tamatar },
			{ R.drawable.letter_25, R.raw.sound_25, R.drawable.letter_25a_thanda, R.raw.sound_25a_thanda },
			{ R.drawable.letter_26, R.raw.sound_26, R.drawable.letter_26a_damroo, R.raw.sound_26a_damroo },
			{ R.drawable.letter_27, R.raw.sound_27, R.drawable.letter_27a_dhakkan, R.raw.sound_27a_dhakkan },
			{ R.drawable.letter_28, R.raw.sound_28, R.drawable.letter_28a_damroo, R.raw.sound_28a_baan },
			{ R.drawable.letter_29, R.raw.sound_29, R.drawable.letter_29a_tarazoo, R.raw.sound_29a_tarazoo, R.drawable.letter_29b_tarbooz, R.raw.sound_29 },
			{ R.drawable.letter_30, R.raw.sound_30, R.drawable.letter_30a_thali, R.raw.sound_30a_thali, R.drawable.letter_30a_than, R.raw.sound_30b_than },
			{ R.drawable.letter_31, R.raw.sound_31, R.drawable.letter_31a_dawaat, R.raw.sound_31a_davat },
			{ R.drawable.letter_32, R.raw.sound_32, R.drawable.letter_32a_dhanush, R.raw.sound_32a_dhanush, R.drawable.letter_32b_dhaga, R.raw.sound_32b_dhaga },
			{ R.drawable.letter_33, R.raw.sound_33, R.drawable.letter_33a_nal, R.raw.sound_33a_nal },
			{ R.drawable.letter_34, R.raw.sound_34, R.drawable.letter_34a_pani, R.raw.sound_34a_paani, R.drawable.letter_34a_patang, R.raw.sound_34b_patang, R.drawable.letter_34c_papita, R.raw.sound_34c_papeeta },
			{ R.drawable.letter_35, R.raw.sound_35, R.drawable.letter_35a_phal, R.raw.sound_35a_phal },
			{ R.drawable.letter_36, R.raw.sound_36, R.drawable.letter_36a_balak, R.raw.sound_36a_balak, R.drawable.letter_36b_batakh, R.raw.sound_36b_batakh },
			{ R.drawable.letter_37, R.raw.sound_37, R.drawable.letter_37b_bhalu, R.raw.sound_37b_bhaloo },
			{ R.drawable.letter_38, R.raw.sound_38, R.drawable.letter_38a_machli, R.raw.sound_38a_machli },
			{ R.drawable.letter_39, R.raw.sound_39, R.drawable.letter_39a_yagya, R.raw.sound_39b_yaz, R.drawable.letter_39a_yoga, R.raw.sound_39a_yoga },
			{ R.drawable.letter_40, R.raw.sound_40, R.drawable.letter_40a_rang, R.raw.sound_40a_rang, R.drawable.letter_40a_rassi, R.raw.sound_40b_rassi, R.drawable.letter_40c_ratna, R.raw.sound_40c_ratna },
			{ R.drawable.letter_41, R.raw.sound_41, R.drawable.letter_41a_laddu, R.raw.sound_41b_laddu, R.drawable.letter_41a_lattu, R.raw.sound_41a_lattu },
			{ R.drawable.letter_42, R.raw.sound_42, R.drawable.letter_42a_vidhyarthi, R.raw.sound_42a_vidhyarthi },
			{ R.drawable.letter_43, R.raw.sound_43, R.drawable.letter_43a_sher, R.raw.sound_43a_sher, R.drawable.letter_43b_shalgam, R.raw.sound_43b_shalgam, R.drawable.letter_43c_sharifa, R.raw.sound_43c_sharifa },
			{ R.drawable.letter_44, R.raw.sound_44, R.drawable.letter_44a_shatkone, R.raw.sound_44a_shatkone },
			{ R.drawable.letter_45, R.raw.sound_45, R.drawable.letter_45a_seb, R.raw.sound_45a_seb },
			{ R.drawable.letter_46, R.raw.sound_46, R.drawable.letter_46a_hiran, R.raw.sound_46a_hiran },
			{ R.drawable.letter_47, R.raw.sound_47, R.drawable.letter_47a_shatriya, R.raw.sound_47a_shatriya },
			{ R.drawable.letter_48, R.raw.sound_48, R.drawable.letter_48a_trishool, R.raw.sound_48a_trishool },
			{ R.drawable.letter_49, R.raw.sound_49, R.drawable.letter_49a_gyani, R.raw.sound_49a_zyani } };

	/**
	 * Created in onCreate and fed every touch by onTouchEvent; its listener is the only place
	 * where flings and taps become navigation.
	 */
	private GestureDetector mGestureDetector;
	// Every card in order, and the position where each letter starts in it.
	private MyList mAnimals = new MyList();
	/**
	 * One entry per row of mLetters, in the same order, so its size is the letter count and entry
	 * i is the card index of row i's own letter drawable. Example: rows 0 and 1 each hold three
	 * pairs, so the starts are 0, 3, 6.
	 */
	private MyIntegerList mLetterStart = new MyIntegerList();
	/**
	 * Index into mLetterStart of the letter on screen. showLetter keeps it between 0 and size
	 * minus 1. Vertical flings leave it alone and only move mCard inside this letter's run.
	 */
	private int mLetter = 0;
	/**
	 * Index into mAnimals of the card on screen; playSound reads the sound from it, so it must be
	 * set before the sound plays.
	 */
	private int mCard = 0;
	/**
	 * Only one player is held at a time: it is replaced on every sound and released in onDestroy.
	 * It stays null when MediaPlayer.create fails. It is package-visible, like the two views
	 * below, and the tests read all three.
	 */
	MediaPlayer mPlayer;
	ImageView ivAnimal;
	/**
	 * Null until View Type is first chosen; showGallery then creates it once and afterwards only
	 * toggles its visibility.
	 */
	Gallery mGallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the window is built
		// from it, without a title bar.
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kids_abc);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		mGestureDetector = new GestureDetector(this, new GestureListener());

		// Each row first adds its start index and then one Animal per pair, stepping by 2. A row
		// must therefore have an even length, since letter[i + 1] is read for every even i. Row 0,
		// with three pairs, gives cards 0 to 2 and start 0, and row 1 then starts at 3.
		for (int[] letter : mLetters) {
			mLetterStart.add(mAnimals.size());
			for (int i = 0; i < letter.length; i += 2) {
				Animal animal = new Animal();
				animal.setDrawableId(letter[i]);
				animal.setSoundId(letter[i + 1]);
				mAnimals.add(animal);
			}
		}
		ivAnimal = (ImageView) findViewById(R.id.ivAnimal1);
		// ivAnimal must be found before this call, because showCard sets its image; the call also
		// plays the first sound without any touch.
		showCard(0);

		// Both ad helpers are reached through getInstance with this activity, and onDestroy
		// switches them off again.
		LoadAds.getInstance(this).loadAds((RelativeLayout) findViewById(R.id.llAds));
		FullPageAdsLoad.getInstance(this, this).loadAds();
	}

	/** Shows a card and plays its sound. */
	private void showCard(int card) {
		// mCard is updated first because playSound picks the sound from it, not from the argument.
		mCard = card;
		ivAnimal.setImageResource(mAnimals.get(card).getDrawableId());
		playSound();
	}

	/** Shows the first card of a letter, wrapping round at the ends of the alphabet. */
	private void showLetter(int letter) {
		// Adding the size before the modulo keeps a step below zero in range. With 49 letters, -1
		// becomes (-1 + 49) % 49 = 48, the last letter, and 49 becomes 0, the first.
		mLetter = (letter + mLetterStart.size()) % mLetterStart.size();
		showCard(mLetterStart.get(mLetter));
	}

	/**
	 * Releases the old player, then creates and starts one for the current card's sound.
	 * MediaPlayer.create returns null when the resource can't be prepared; in that case nothing
	 * plays and mPlayer stays null until the next call.
	 */
	private void playSound() {
		if (mPlayer != null)
			mPlayer.release();
		mPlayer = MediaPlayer.create(this, mAnimals.get(mCard).getSoundId());
		if (mPlayer != null)
			mPlayer.start();
	}

	/**
	 * Turns the detector's callbacks into navigation: a tap replays the current card and a fling
	 * moves by letter or by card. Both report the event as handled.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent ev) {
			// A replay builds a fresh player for the same card instead of rewinding the old one,
			// so the previous player is released.
			playSound();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only the distance between the down point and the latest point counts, and velocity
			// is ignored. Example: from (250,200) to (50,200), moveX is 200 and moveY is 0, so the
			// fling is horizontal.
			float moveX = Math.abs(e1.getX() - e2.getX());
			float moveY = Math.abs(e1.getY() - e2.getY());

			// A finger moving right to left goes to the next letter, left to right to the previous.
			if (moveX > 30 && moveX >= moveY) {
				// Ties go to this branch because of moveX >= moveY. A move of 30 or less on both
				// axes changes nothing: 100 to 130 gives moveX 30, which fails the > 30 test.
				showLetter(e1.getX() > e2.getX() ? mLetter + 1 : mLetter - 1);
			} else if (moveY > 30) {
				// The letter's next picture; after its last picture, the letter again.
				int end = mLetter + 1 < mLetterStart.size() ? mLetterStart.get(mLetter + 1) : mAnimals.size();
				// end is the first card of the next letter, or the card count for the last letter.
				// Up and down both step forward. For letter 0 (start 0, next start 3), the cards
				// go 0, 1, 2 and then back to 0.
				showCard(mCard + 1 < end ? mCard + 1 : mLetterStart.get(mLetter));
			}
			return true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event reaches the detector, which needs the whole down, move, up sequence to
		// recognise a fling or a tap. Its result is ignored, and the default handling decides the
		// return value.
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids come from Constants, and the four info ids are also passed to AboutUs as the
		// page index, so they must be indexes that AboutUs understands.
		menu.add(Menu.NONE, Constants.mAboutUs, Menu.NONE, R.string.aboutUs);
		menu.add(Menu.NONE, Constants.mContacts, Menu.NONE, R.string.ContactUs);
		menu.add(Menu.NONE, Constants.mDiaclaimer, Menu.NONE, R.string.disclaimer);
		menu.add(Menu.NONE, Constants.mInstruction, Menu.NONE, R.string.instructions);
		// This title is a literal string, while the other titles come from string resources.
		menu.add(Menu.NONE, Constants.mViewType, Menu.NONE, "View Type");
		menu.add(Menu.NONE, Constants.mRate, Menu.NONE, R.string.rate_app);
		menu.add(Menu.NONE, Constants.mFeedback, Menu.NONE, R.string.feedback);
		menu.add(Menu.NONE, Constants.mShare, Menu.NONE, R.string.share);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Cases that build an intent break to the shared startActivity below. View Type returns
		// early because it changes only this screen, and unknown ids go to the superclass.
		switch (item.getItemId()) {
		case Constants.mAboutUs:
		case Constants.mContacts:
		case Constants.mDiaclaimer:
		case Constants.mInstruction:
			// The four info items share one screen, and the item id, passed as the Index extra,
			// picks the page.
			intent = new Intent(this, AboutUs.class).putExtra("Index", item.getItemId());
			break;
		case Constants.mViewType:
			// Toggles the gallery: it is shown when it was never made or is hidden, and hidden
			// otherwise.
			showGallery(mGallery == null || mGallery.getVisibility() != View.VISIBLE);
			return true;
		case Constants.mRate:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ownMarketLink));
			break;
		case Constants.mFeedback:
			// The message/rfc822 type narrows the choice to mail apps. The address goes in a
			// one-element array because EXTRA_EMAIL holds a String array.
			intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
					.putExtra(Intent.EXTRA_EMAIL, new String[] { Constants.emailId });
			break;
		case Constants.mShare:
			// The chooser makes the user pick an app each time, titled with the share string.
			intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, Constants.ownMarketLink), getString(R.string.share));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// If nothing on the device takes the intent, the screen stays as it is.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
		return true;
	}

	/** Switches the body between the swipe view and the gallery of the letters. */
	private void showGallery(boolean show) {
		// The gallery layout is inflated into rlBody only on first use, and later calls reuse the
		// same view, adapter and listener.
		if (mGallery == null) {
			getLayoutInflater().inflate(R.layout.gallery_1, (ViewGroup) findViewById(R.id.rlBody));
			mGallery = (Gallery) findViewById(R.id.gallery);
			mGallery.setAdapter(new BaseAdapter() {
				@Override
				public int getCount() {
					// One entry per letter, not per card.
					return mLetterStart.size();
				}

				@Override
				public Object getItem(int position) {
					// Each entry is the letter's own card, the first card of its run.
					return mAnimals.get(mLetterStart.get(position));
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// A recycled view is reused as it is, so the image is set again for every
					// position; a new view is inflated without being attached, and the Gallery
					// adds it itself.
					View item = convertView != null ? convertView
							: getLayoutInflater().inflate(R.layout.gallery_2, parent, false);
					((ImageView) item.findViewById(R.id.ivAnimal)).setImageResource(((Animal) getItem(position)).getDrawableId());
					return item;
				}
			});
			mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The gallery is hidden before the jump so that the swipe view shows the
					// picked letter's first card. mLetter and mCard both follow the pick, so later
					// flings continue from that letter.
					showGallery(false);
					showLetter(position);
				}
			});
		}
		// After every call, exactly one of the two views is visible.
		mGallery.setVisibility(show ? View.VISIBLE : View.GONE);
		ivAnimal.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks through the exit popup and closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The popup starts before finish, so this screen leaves the stack when the popup
			// appears. Returning true keeps the default Back handling from running as well.
			startActivity(new Intent(this, ExitPopUp.class));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ad helpers are reached through getInstance and not owned by this screen, so their
		// running state is switched off here before the player is released.
		LoadAds.getInstance(this).setOwnAdsRunning(false);
		FullPageAdsLoad.getInstance(this, this).stopAds();
		if (mPlayer != null)
			mPlayer.release();
	}
}
