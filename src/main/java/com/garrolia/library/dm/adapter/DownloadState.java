/*
 * Download states, each identified by a value in the upper 16 bits of a status int; getState finds
 * the state that a packed status holds.
 */
package com.garrolia.library.dm.adapter;

public enum DownloadState
{
	STATE_INIT(0 << 16),
	STATE_WAITING(1 << 16), STATE_PREPARE(2 << 16), STATE_DOWNING(3 << 16), STATE_PAUSE(
			4 << 16), STATE_FAILED(5 << 16), STATE_FINISH(6 << 16),

	STATE_TERMINATED(7 << 16);

	public final int id;

	private DownloadState(int id)
	{
		this.id = id;
	}

	// the state lives in the upper 16 bits of the status value
	public static DownloadState getState(int status)
	{
		// Masking drops the low 16 bits: status 0x00030042 gives 0x00030000, which is
		// STATE_DOWNING; any value matching no state, such as 0, gives STATE_INIT.
		int curState = status & 0xFFFF0000;
		if (curState == STATE_WAITING.id)
			return STATE_WAITING;
		else if (curState == STATE_PREPARE.id)
			return STATE_PREPARE;
		else if (curState == STATE_DOWNING.id)
			return STATE_DOWNING;
		else if (curState == STATE_PAUSE.id)
			return STATE_PAUSE;
		else if (curState == STATE_FINISH.id)
			return STATE_FINISH;
		else if (curState == STATE_FAILED.id)
			return STATE_FAILED;
		else if (curState == STATE_TERMINATED.id)
			return STATE_TERMINATED;
		else
			return STATE_INIT;
	}
}
