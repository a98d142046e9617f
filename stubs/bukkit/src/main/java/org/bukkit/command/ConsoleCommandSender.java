// Stand-in for the Bukkit server API: the console; prints what it is sent and keeps it to be read back.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {

	private final List<String> messages = new ArrayList<>();

	@Override
	public void sendMessage(String message){
		System.out.println(message);
		messages.add(message);
	}

	public List<String> getMessages(){
		return messages;
	}
}
