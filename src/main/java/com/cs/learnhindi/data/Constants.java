/*
 * Holds the shared market links, package names and contact address. It also holds the page codes
 * that AboutUs uses to index its heading and text arrays.
 */
package com.cs.learnhindi.data;

public class Constants {


		 public static String kidsABCMarket = "market://details?id=com.cs.kidsabc.ui";
		 public static String ownMarketLink = "market://details?id=com.cs.learnhindi.ui";
		 public static String emailId = "info@exampleapps.example";
		 public static final String concoctMoreApp = "market://search?q=pub:Example Apps";
		 public static final String mAnimalVoiceMarket = "market://details?id=com.example.animalvoice.ui";
		 public static final String mAnimalVoicePackage = "com.example.animalvoice.ui";

		/**
		 * Codes 0 to 3 are AboutUs page indexes and must follow the order of its mHead and mMatter
		 * arrays; codes 4 to 7 fall outside those arrays.
		 */
		public static final int mAboutUs = 0;
		public static final int mContacts = 1;
		public static final int mDiaclaimer = 2;
		public static final int mInstruction = 3;
		public static final int mViewType = 4;
		public static final int mRate = 5;
		public static final int mFeedback = 6;
		public static final int mShare = 7;

}
