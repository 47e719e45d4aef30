/*
 * Routes the points command. With no arguments a player sees their own balance. Otherwise the
 * first argument, lowercased, picks a subcommand, and any unknown word is taken as a player name
 * to look up. Each branch checks its argument count and answers with a usage message when too few
 * are given; it then builds a fresh handler and passes the raw arguments on. onCommand returns
 * true on every path, so the server never prints its own usage text.
 */
package ypoints.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ypoints.commands.args.Add;
import ypoints.commands.args.Help;
import ypoints.commands.args.Look;
import ypoints.commands.args.LookOther;
import ypoints.commands.args.Pay;
import ypoints.commands.args.Reload;
import ypoints.commands.args.Remove;
import ypoints.commands.args.Reset;
import ypoints.commands.args.Set;
import ypoints.commands.args.Shop;
import ypoints.commands.args.Top;
import ypoints.manager.TextMessages;

public class Points implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String l, String[] args){
		
		// The console has no balance of its own, so a bare command from it only gets the player
		// usage line.
		if(args.length==0){
			if(!(sender instanceof Player)){
				sender.sendMessage(TextMessages.usage("player"));
				return true;
			}
			Player p = (Player) sender;
			Look look = new Look();
			// The sender is passed twice: once for the permission check and once as the player
			// whose balance is shown.
			look.look(sender, p);
			return true;

		}
		if(args.length > 0){
		// Matching is on the lowercased word, so "Set" and "SET" both hit the set case, while
		// args[0] itself keeps its case for the usage lookups below.
		switch (args[0].toLowerCase()){
		case "reset":
			if(args.length<2){
				sender.sendMessage(TextMessages.usage("reset"));
				return true;
			}
			Reset r = new Reset();
			r.reset(sender, args[1]);
			break;
			
		case "shop":
			Shop shop = new Shop();
			shop.shop(sender);
			break;
			
		case "set":
			// set, remove, add and pay need a player and an amount, so three arguments; e.g. "set
			// Steve" has two and only gets the usage text.
			if(args.length<3){
				sender.sendMessage(TextMessages.usage(args[0]));
				return true;
			}
			
			Set set = new Set();
			set.set(sender, args[1], args[2]);
			break;
			
		case "remove":
			if(args.length<3){
				sender.sendMessage(TextMessages.usage(args[0]));
				return true;
			}
			
			Remove remove = new Remove();
			remove.remove(sender, args[1], args[2]);
			break;
			
		case "add":
			if(args.length<3){
				sender.sendMessage(TextMessages.usage(args[0]));
				return true;
			}
			Add add = new Add();
			add.add(sender, args[1], args[2]);
			
			break;
			
		case "help":
			Help help = new Help();
			help.help(sender);
			break;
			
		case "top":
			// A missing page number shows page 1; any second argument is handed on as the page
			// text.
			if(args.length == 1){
				Top top = new Top();
				top.firstPage(sender);
			}else if(args.length > 1){
				
				Top top = new Top();
				top.page(sender, args[1]);
				
			}
			break;
		case"reload":
			Reload reload = new Reload();
			reload.reload(sender);
			break;
		case "pay":
			if(args.length<3){
				sender.sendMessage(TextMessages.usage(args[0]));
				return true;
			}
			Pay pay = new Pay();
			// args[0] goes along so Pay can show this same usage text on self-payment or a
			// non-positive amount.
			pay.pay(sender, args[0], args[1], args[2]);
			break;
		default:
			
			// Any word that matches no case, for example "Steve", is looked up as a player name.
			LookOther other = new LookOther();
			other.lookOther(sender, args[0]);
			break;
		}
		}
		
		return true;
		
	}

}
