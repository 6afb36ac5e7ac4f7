/*
 * Binds UDP port 8135 and loops forever, reading one datagram at a time and running the restart or
 * shutdown function for the matching text, with null context and arguments; other text is only
 * printed. An exception, such as the port being taken already, ends the loop and the listener for
 * good.
 */
package com.valrifen.android.test;

import com.valrifen.ane.android.fre.RestartFREFunc;
import com.valrifen.ane.android.fre.ShutdownFREFunc;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Listens for the teacher's commands, one text a datagram.
 */
public class UDPReceiver implements Runnable {

	public static final int PORT = 8135;

	@Override
	public void run() {
		try {
			DatagramSocket socket = new DatagramSocket(PORT);
			byte[] buffer = new byte[1024];
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				// Trimming lets "shutdown\n" match; a datagram over 1024 bytes is cut to the
				// buffer's length.
				String command = new String(packet.getData(), 0, packet.getLength(), "UTF-8").trim();
				if (command.equals("restart")) {
					new RestartFREFunc().call(null, null);
				} else if (command.equals("shutdown")) {
					new ShutdownFREFunc().call(null, null);
				} else {
					System.out.println("unknown command: " + command);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
