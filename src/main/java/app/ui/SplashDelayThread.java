/*
 * Waits six seconds off the UI thread, then launches the main menu from finally, so an interrupt
 * still leads to the launch.
 */
package app.ui;

import com.ralnetix.bff.bfffriendshiptest.Splash;

public final class SplashDelayThread extends Thread {
	public final Splash splash;

	public SplashDelayThread(Splash splash){
		this.splash = splash;
	}

	@Override
	public void run(){
		try{
			sleep(6000);
		}catch(InterruptedException e){
			e.printStackTrace();
		}finally{
			Splash.launchMainMenu(splash);
		}
	}
}
