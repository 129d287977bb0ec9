/*
 * Per-user store of a level and a state, where the state is one of the three constants declared
 * here.
 */
package com.lanterel.connect.listener;

public interface SettingsStore {

	public static final int STATE_IDLE = 0, STATE_ACTIVE = 1,
			STATE_FAILED = 2;

	public int getLevel(String userName);

	public void save(int state, String message, String userName);

	public void remove(String userName);

	public boolean contains(String userName);
}
