// Stand-in for the NTP server time-a.nist.gov: answers NTP v3/v4 client requests on UDP 127.0.0.1 or another loopback address (port 123 by default)
// with this machine's clock plus an offset a test can set. Run it with start()/stop(), or main() [port].
package com.privotix.growhero.stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

public final class LocalNtpServer
{
	public static final int NTP_PORT = 123;
	private final String host;
	private final int port;
	private volatile long offsetMillis;
	private DatagramSocket socket;

	public LocalNtpServer()
	{
		this(NTP_PORT);
	}

	public LocalNtpServer(int port)
	{
		this("127.0.0.1", port);
	}

	// Any loopback address (127.x.y.z) may be given, so that several runs on one machine do not collide.
	public LocalNtpServer(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	// The time served is System.currentTimeMillis() + offsetMillis.
	public void setOffsetMillis(long offsetMillis)
	{
		this.offsetMillis = offsetMillis;
	}

	public synchronized void start() throws IOException
	{
		DatagramSocket s = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), port));
		socket = s;
		Thread thread = new Thread(() -> serve(s), "LocalNtpServer");
		thread.setDaemon(true);
		thread.start();
	}

	public synchronized void stop()
	{
		if (socket != null)
		{
			socket.close();
			socket = null;
		}
	}

	// The bound port (useful after new LocalNtpServer(0)).
	public synchronized int getPort()
	{
		return socket == null ? port : socket.getLocalPort();
	}

	private void serve(DatagramSocket s)
	{
		byte[] buf = new byte[512];
		while (!s.isClosed())
		{
			try
			{
				DatagramPacket request = new DatagramPacket(buf, buf.length);
				s.receive(request);
				TimeStamp received = TimeStamp.getNtpTime(System.currentTimeMillis() + offsetMillis);
				if (request.getLength() < 48)
				{
					continue;
				}
				NtpV3Impl in = new NtpV3Impl();
				in.setDatagramPacket(request);
				if (in.getMode() != NtpV3Packet.MODE_CLIENT)
				{
					continue;
				}
				NtpV3Impl out = new NtpV3Impl();
				out.setLeapIndicator(NtpV3Packet.LI_NO_WARNING);
				out.setVersion(in.getVersion());
				out.setMode(NtpV3Packet.MODE_SERVER);
				out.setStratum(1);
				out.setPoll(in.getPoll());
				out.setPrecision(-20);
				out.setReferenceId(0x4C4F434C); // "LOCL": a local clock
				out.setReferenceTime(received);
				out.setOriginateTimeStamp(in.getTransmitTimeStamp());
				out.setReceiveTimeStamp(received);
				out.setTransmitTime(TimeStamp.getNtpTime(System.currentTimeMillis() + offsetMillis));
				DatagramPacket reply = out.getDatagramPacket();
				reply.setSocketAddress(request.getSocketAddress());
				s.send(reply);
			}
			catch (IOException e)
			{
				if (s.isClosed())
				{
					return;
				}
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		LocalNtpServer server = new LocalNtpServer(args.length > 0 ? Integer.parseInt(args[0]) : NTP_PORT);
		server.start();
		Thread.currentThread().join();
	}
}
