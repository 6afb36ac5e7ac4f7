// Small working replacement for the trinea library's ShellUtils, which no registry serves:
// only the members that this project calls.
package cn.trinea.android.common.util;

import java.io.OutputStream;

public class ShellUtils {

	/** Whether the root shell runs "echo root" and exits with 0. */
	public static boolean checkRootPermission() {
		return execCommand("echo root", true) == 0;
	}

	/**
	 * Writes the command to the input of su (isRoot) or sh and waits for the shell to end.
	 * Answers the shell's exit value, or -1 when it could not be run.
	 */
	public static int execCommand(String command, boolean isRoot) {
		try {
			// Output is discarded and only the exit value comes back, where trinea's execCommand
			// answers a CommandResult with messages.
			Process process = new ProcessBuilder(isRoot ? "su" : "sh").redirectErrorStream(true)
					.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			OutputStream in = process.getOutputStream();
			in.write((command + "\nexit\n").getBytes());
			in.close();
			return process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
