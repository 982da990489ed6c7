/*
 * Runs a three-step gesture tutorial before opening AnimalABCSwipe, with count recording the step.
 * At step 0 a horizontal fling of more than 30 px switches to a vertical hint animation. At step 1
 * a vertical fling of more than 30 px stops that animation and shows a "correct" screen. At step 2
 * the next touch, tap or fling finishes this activity and starts AnimalABCSwipe; raising count to
 * 3 first stops later callbacks for the same gesture from launching it again. Touches reach the
 * GestureDetector only through onTouchEvent.
 */
package com.cs.learnhindi.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class TransparentActivity extends Activity {
    private GestureDetector mGestureDetector;
    int count = 0;
    ImageView ivHelp;
    RelativeLayout rlMain;
    TranslateAnimation ta;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Black_NoTitleBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transparent);
        mGestureDetector = new GestureDetector(this, new GestureListener());
        
        count = 0;
        ivHelp = (ImageView)findViewById(R.id.ImageView01);
        rlMain = (RelativeLayout)findViewById(R.id.rlMain);
        animate(ivHelp,true);
    }
    
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override 
        public boolean onSingleTapUp(MotionEvent ev) {
        	if(count == 2){
        		count++;
        		TransparentActivity.this.finish();
	   			  Intent i = new Intent(TransparentActivity.this,AnimalABCSwipe.class);
	   			  startActivity(i);
        	}
        	
            return true;
            
        }

		@Override
		public void onShowPress(MotionEvent ev) {
		}

		@Override
		public void onLongPress(MotionEvent ev) {
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return true;
		}

		@Override
		public boolean onDown(MotionEvent ev) {
			
					if(count == 2){
		        		count++;
		        		TransparentActivity.this.finish();
			   			  Intent i = new Intent(TransparentActivity.this,AnimalABCSwipe.class);
			   			  startActivity(i);
		        	}
					
			return true;
		}
		
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        	float moveY = Math.abs(e1.getY() - e2.getY());
        	float moveX = Math.abs(e1.getX() - e2.getX());

        	// Distances are absolute, so either direction counts. Example: at step 0 a fling from
        	// x=100 to x=160 (60 px) advances, while a 20 px fling leaves the step at 0.
        	if (moveX > 30 && count == 0)  {
        		ivHelp.setBackgroundResource(R.drawable.ups3);
        		animate(ivHelp, false);
        		count++;
        	    rlMain.setBackgroundResource(R.drawable.letter_2);
        	}else if (moveY > 30 && count == 1)  {
        		    // ta is the vertical animation created at step 0, because animate replaced the
        		    // field.
        		    ta.cancel();
        		    ivHelp.setBackgroundResource(R.drawable.correct);
        		    rlMain.setBackgroundResource(R.drawable.letter_2a_aam);
        		    count++;
               } else if(count == 2){
	        		count++;
	        	    rlMain.setBackgroundResource(R.drawable.letter_1);
	        		TransparentActivity.this.finish();
	   			    Intent i = new Intent(TransparentActivity.this,AnimalABCSwipe.class);
	   			    startActivity(i);
	        	}
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored; the event still goes to the default handler, and
        // that handler's result is returned.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    
    /**
     * isLeft selects a sweep from -200 to 200 px along x, and otherwise the same sweep along y.
     * Either sweep repeats every 700 ms until cancelled. Each call replaces ta, the field that
     * onFling cancels at step 1.
     */
    private void animate(View v , boolean isLeft){
    	if(isLeft)
    		ta = new TranslateAnimation(-200.0f, 200.0f, 0.0f, 0.0f);
    	else
    		ta = new TranslateAnimation(0.0f, 0.0f, -200.0f, 200.0f);
   	    
   	    ta.setFillAfter(true);
   	    ta.setStartOffset(50);
   	    ta.setDuration(700); 
   	    ta.setRepeatCount(Animation.INFINITE);
   	    v.setAnimation(ta);
   	    
    }
    
  
}
