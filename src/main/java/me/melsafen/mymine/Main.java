/*
 * A Bukkit plugin class that turns a named profile of per-material counts in the config into a
 * block list and has the player issue it as a "//set" command. onEnable stamps the version into
 * the config and disables the plugin unless a plugin named WorldEdit is loaded. onCommand serves
 * /mymine, /wood and /mine from one method. /wood and /mine share one pattern: check the counts,
 * build the string step by step under the config key temp.<sender>, then chat it and clear the
 * temporary keys. The config is the only state shared between those steps, and every step reads
 * back what the step before it stored.
 */
package me.melsafen.mymine;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates one instance of this class and calls onEnable, onCommand and onDisable on it. The
 * three String fields below are package-private and are never reassigned inside this class.
 */
public class Main extends JavaPlugin {

	/**
	 * Written into the config under the key version on every enable, replacing whatever value the
	 * file held before.
	 */
	String version = "v1.0";
    /**
     * Prefix for the console lines this class prints through System.out.println.
     */
    String logprefix = "[MyMine] ";
    /**
     * Gold brackets around a two-colored name, ending on DARK_AQUA, so any text appended after the
     * prefix in a chat message shows in that color.
     */
    String chatprefix = ChatColor.GOLD + "[" + ChatColor.LIGHT_PURPLE + "My" + ChatColor.DARK_RED + "Mine" + ChatColor.GOLD + "] " + ChatColor.DARK_AQUA;
	/**
	 * Runs when the server enables the plugin. The steps must stay in this order:
	 * saveDefaultConfig first copies the bundled config.yml only if no file exists yet, and the
	 * version is set and saved on top of that.
	 */
	@Override
    public void onEnable() {
        this.saveDefaultConfig();
        // Sets the value in memory only; the saveConfig call right after writes the whole config
        // to disk.
        this.getConfig().set("version", version);
        this.saveConfig();
        try {
            // If no plugin named WorldEdit is registered, getPlugin returns null and calling
            // getName throws, which the catch below turns into the missing-dependency path. When
            // found, the success line is printed only if the returned name matches ignoring case.
            if(this.getServer().getPluginManager().getPlugin("WorldEdit").getName().equalsIgnoreCase("WorldEdit")){
                System.out.println(logprefix + "Plugin succesfully started!");
            }
    	} catch (Exception e){
            // The blank lines before and after the two warning lines set them apart in the console
            // output.
            System.out.println(" ");
            System.out.println(" ");
            System.out.println(" ");
            // Reached on any exception inside the try block, not only when WorldEdit is absent.
            System.out.println(logprefix + "This plugin need WorldEdit!");
            System.out.println(logprefix + "If the server has World Edit, the plugin" +
                    " will start!");
            System.out.println(" ");
            System.out.println(" ");
            System.out.println(" ");
            // Looks this plugin up by the name MyMine and asks the plugin manager to disable it,
            // so the server disables the plugin right after the warning.
            Plugin pl = this.getServer().getPluginManager().getPlugin("MyMine");
            this.getServer().getPluginManager().disablePlugin(pl);
        }

    }		
    
	/**
	 * Writes the in-memory config to disk when the plugin is disabled. Temp keys from a command
	 * that ran to its end were already removed by that command.
	 */
	@Override
    public void onDisable() {
    this.saveConfig();
    System.out.println(logprefix + "Plugin succesfully stopped!");
    }	
	
	/**
	 * One dispatcher for three commands. The three if blocks are independent and are checked in
	 * turn against the command name. The wood and mine blocks run only with exactly one argument;
	 * any other count falls through to the return at the end with no message.
	 */
	@Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {

        // /mymine with no arguments prints the help list. With one or more arguments this block
        // does nothing.
        if (cmd.getName().equalsIgnoreCase("mymine")) {
            if(args.length == 0){
            // Permission mymine.mymine gates the help text; without it the sender gets only the
            // refusal line.
            if(sender.hasPermission("mymine.mymine")){
                sender.sendMessage(chatprefix + "Commands:");
                sender.sendMessage(chatprefix + "Create mine: /mine <mine name>");
                sender.sendMessage(chatprefix + "Create wood: /wood <wood name>");

            }
            else {
                sender.sendMessage(chatprefix + "You don't have permission to do this command!");
            }
            }
        }
        // Handles /wood <name>: reads the wood, glowstone and web counts from the section
        // wood.<name> and builds a list to be issued after "//set".
        if (cmd.getName().equalsIgnoreCase("wood") && args.length == 1) {
            // Looks the sender up as an online player by name. For a sender that is not a player
            // this usually finds no one, and then the string is still built and cleared but never
            // sent.
            Player player = getServer().getPlayer(sender.getName());
            // Messages shared by the two checks below. The limit of 10 matches the highest count
            // that the append blocks further down handle.
            String max = "ERROR! The value bigger than the maximum! Please change! The max is: 10!";
            String novariable = "ERROR! I can't find this variable in the config!";
            // args[0] goes straight into the config path, so a name containing dots points into
            // nested sections.
            String variable = args[0];
        	// getInt gives 0 for a missing key or a non-numeric value, so these ints cannot tell a
        	// missing entry from an explicit zero. The getString reads below cover that case.
        	int wood = this.getConfig().getInt("wood." + variable + ".wood");
        	int glowstone = this.getConfig().getInt("wood." + variable + ".glowstone");
        	int web = this.getConfig().getInt("wood." + variable + ".web");
            // getString gives null when the key is absent; these three strings are used only for
            // the missing-entry check below.
            String awood = this.getConfig().getString("wood." + variable + ".wood");
        	String aglowstone = this.getConfig().getString("wood." + variable + ".glowstone");
        	String aweb = this.getConfig().getString("wood." + variable + ".web");
            // The permission is checked only after the config reads, which change nothing.
            if(sender.hasPermission("mymine.wood")) {
            	// A count of 11 or more sends the limit message and sets the flag key
            	// temp.<sender>ERROR. That key is formed by appending ERROR to the sender name, so
            	// it sits beside temp.<sender> rather than inside it. Negative counts pass this
            	// check.
            	if (wood >= 11 || glowstone >= 11 || web >= 11){
            	sender.sendMessage(chatprefix + max);
        		this.getConfig().set("temp." + sender.getName() + "ERROR", "ERROR");
            	}
            	// A missing key sets the same flag. An unknown profile name misses all three keys.
            	// If both checks fire, the sender gets two messages.
            	if (awood == null || aglowstone == null || aweb == null){
            	sender.sendMessage(chatprefix + novariable);
        		this.getConfig().set("temp." + sender.getName() + "ERROR", "ERROR");
            	}
        		// Sets the base string in temp.<sender>. A wood count of 0, a negative count, or
        		// one of 11 and above leaves just "//set " with no entries, so the appends below
        		// still have a base to attach to.
        		if (wood <= 0 || wood >= 11){
        			this.getConfig().set("temp." + sender.getName(), "//set ");
            	}
        		// The eleven wood conditions are disjoint and together cover every int, so exactly
        		// one of them sets the base. Each count from 1 to 10 picks a fixed string that
        		// repeats the four-entry group 17:0 to 17:3 that many times. Every such string
        		// begins with a comma after "//set ", which is stripped later.
        		if (wood == 1){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3");
                    // saveConfig writes the partial string to disk. The next step reads the
                    // in-memory value set just above.
                    this.saveConfig();
            	}
        		if (wood == 2){
        			// Worked number: wood 2 gives two copies of the group, which is 8 entries.
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 3){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 4){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 5){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 6){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 7){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 8){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 9){
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
            	}
        		if (wood == 10){
        			// Wood 10 is the longest base, at 40 entries. With glowstone 10 and web 10 on
        			// top, the final list reaches 60 entries.
        			this.getConfig().set("temp." + sender.getName(), "//set ,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3");
                    this.saveConfig();
        		}
        		// Glowstone reads back the string the wood step stored and appends ",89" once per
        		// unit. Counts outside 1 to 10 append nothing. Example: wood 1 and glowstone 2
        		// give "//set ,17:0,17:1,17:2,17:3,89,89".
        		if (glowstone == 1){
        			String temp = this.getConfig().getString("temp." + sender.getName());
        			this.getConfig().set("temp." + sender.getName(), temp + ",89");
					this.saveConfig();
        			}
		        if (glowstone == 2){
		        	String temp = this.getConfig().getString("temp." + sender.getName());
		        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89");
					this.saveConfig();
        			}
		        if (glowstone == 3){
		        	String temp = this.getConfig().getString("temp." + sender.getName());
		        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89");
					this.saveConfig();
			}
		// As with the other materials, exactly one glowstone block fires for a count from 1 to 10,
		// and none fires otherwise.
		if (glowstone == 4){
			String temp = this.getConfig().getString("temp." + sender.getName());
			this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89");
			this.saveConfig();
			}
	        if (glowstone == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89,89");
				this.saveConfig();
            }
	        if (glowstone == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89,89,89,89");
				this.saveConfig();
			}
	        // Web appends ",30" per unit in the same way, after the glowstone entries, so the list
	        // always runs wood, then glowstone, then web.
	        if (web == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30");
				this.saveConfig();
			}
	        if (web == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30");
				this.saveConfig();
			}
	        if (web == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30");
				this.saveConfig();
			}
	        if (web == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30");
				this.saveConfig();
			}
	        if (web == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30");
				this.saveConfig();
			}
	        if (web == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30");
				this.saveConfig();
			}
	        if (web == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30");
				this.saveConfig();
			}
	        if (web == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30,30");
				this.saveConfig();
			}
		if (web == 9){
			String temp = this.getConfig().getString("temp." + sender.getName());
			this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30,30,30");
			this.saveConfig();
			}
		if (web == 10){
			String temp = this.getConfig().getString("temp." + sender.getName());
			this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30,30,30,30");
			this.saveConfig();
			}
		// replaceFirst removes only the leading comma after "//set ". For example "//set
		// ,17:0,17:1,17:2,17:3,89,89" becomes "//set 17:0,17:1,17:2,17:3,89,89". With every count
		// at 0 the string is "//set " with no comma and stays unchanged. The argument is a regex,
		// but a comma has no special meaning in one.
		String temp = this.getConfig().getString("temp." + sender.getName()).replaceFirst(",", "");
		// The string is sent only for an online player and only if neither check above set the
		// flag. The flag lives for this one run because it is removed below.
		if (player != null && this.getConfig().getString("temp." + sender.getName() + "ERROR") == null){
			// Player.chat with text that starts with a slash makes the server run it as a command
			// issued by that player.
			player.chat(temp);
		}
	        // Both temp keys are removed and saved even after an error or for a sender that is not
	        // a player, so the next run by this sender starts with no leftover string or flag.
	        this.getConfig().set("temp." + sender.getName(), null);
			this.getConfig().set("temp." + sender.getName() + "ERROR", null);
			this.saveConfig();
            }
            else {
                // Sent when the sender lacks mymine.wood; in that case nothing is read into or
                // written to temp.
                sender.sendMessage(chatprefix + "You don't have permission to do this command!");
            }
        }
        // Same flow as /wood, for the section mine.<name> with eleven counts. Stone sets the base,
        // then each other material appends in a fixed order: coal, iron, gold, redstone, lapis,
        // diamond, emerald, quartz, glowstone, web.
        if (cmd.getName().equalsIgnoreCase("mine") && args.length == 1) {
            Player player = getServer().getPlayer(sender.getName());
            String max = "ERROR! The value bigger than the maximum! Please change! The max is: 10!";
            String novariable = "ERROR! I can't find this variable in the config!";
            String variable = args[0];
        	// As in /wood, a missing key reads as 0 here, and the getString probes below catch
        	// that.
        	int stone = this.getConfig().getInt("mine." + variable + ".stone");
        	int coal = this.getConfig().getInt("mine." + variable + ".coal");
        	int iron = this.getConfig().getInt("mine." + variable + ".iron");
        	int gold = this.getConfig().getInt("mine." + variable + ".gold");
        	int redstone = this.getConfig().getInt("mine." + variable + ".redstone");        	
        	int lapis = this.getConfig().getInt("mine." + variable + ".lapis");        	
        	int diamond = this.getConfig().getInt("mine." + variable + ".diamond");        	
        	int emerald = this.getConfig().getInt("mine." + variable + ".emerald");        	
        	int quartz = this.getConfig().getInt("mine." + variable + ".quartz");        	
        	int glowstone = this.getConfig().getInt("mine." + variable + ".glowstone");
        	int web = this.getConfig().getInt("mine." + variable + ".web");
            String astone = this.getConfig().getString("mine." + variable + ".stone");
            String acoal = this.getConfig().getString("mine." + variable + ".coal");
            String airon = this.getConfig().getString("mine." + variable + ".iron");
            String agold = this.getConfig().getString("mine." + variable + ".gold");
            String aredstone = this.getConfig().getString("mine." + variable + ".redstone");
            String alapis = this.getConfig().getString("mine." + variable + ".lapis");
            String adiamond = this.getConfig().getString("mine." + variable + ".diamond");
            String aemerald = this.getConfig().getString("mine." + variable + ".emerald");
            String aquartz = this.getConfig().getString("mine." + variable + ".quartz");
        	String aglowstone = this.getConfig().getString("mine." + variable + ".glowstone");
        	String aweb = this.getConfig().getString("mine." + variable + ".web");
            if(sender.hasPermission("mymine.mine")) {
            	// A single count above 10 in any of the eleven fields blocks the whole command.
            	if (stone >= 11 || coal >= 11 || iron >= 11 || gold >= 11 || redstone >= 11 || lapis >= 11 || diamond >= 11 || emerald >= 11 || quartz >= 11 || glowstone >= 11 || web >= 11){
            	sender.sendMessage(chatprefix + max);
        		this.getConfig().set("temp." + sender.getName() + "ERROR", "ERROR");
            	}
            	// All eleven keys must exist in the profile, even for materials meant to be 0, or
            	// the command is refused.
            	if (astone == null || acoal == null || airon == null || agold == null || aredstone == null || alapis == null || adiamond == null || aemerald == null || aquartz == null || aglowstone == null || aweb == null){
            	sender.sendMessage(chatprefix + novariable);
        		this.getConfig().set("temp." + sender.getName() + "ERROR", "ERROR");
            	}
        		// Unlike /wood, this base branch saves right away. Out-of-range stone leaves
        		// "//set ", and each stone count from 1 to 10 adds that many ",1" entries; for
        		// example stone 3 gives "//set ,1,1,1".
        		if (stone <= 0 || stone >= 11){
        			this.getConfig().set("temp." + sender.getName(), "//set ");
                    this.saveConfig();
            	}
        		if (stone == 1){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1");
                    this.saveConfig();
            	}
        		if (stone == 2){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1");
                    this.saveConfig();
            	}
        		if (stone == 3){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 4){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 5){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 6){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 7){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 8){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1,1,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 9){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1,1,1,1,1,1");
                    this.saveConfig();
            	}
        		if (stone == 10){
        			this.getConfig().set("temp." + sender.getName(), "//set ,1,1,1,1,1,1,1,1,1,1");
                    this.saveConfig();
        		}
	        // Each later material reads the current string and appends its token count times.
	        // Example: stone 2, coal 1, iron 1 and the rest 0 give "//set ,1,1,16,15", which is
	        // sent as "//set 1,1,16,15".
	        if (coal == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16");
				this.saveConfig();
			}
	        if (coal == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16");
				this.saveConfig();
			}
	        if (coal == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16");
				this.saveConfig();
			}
	        if (coal == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16");
				this.saveConfig();
			}
	        if (coal == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16,16");
				this.saveConfig();
			}
	        if (coal == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16,16,16");
				this.saveConfig();
			}
	        if (coal == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16,16,16,16");
				this.saveConfig();
			}
	        if (coal == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16,16,16,16,16");
				this.saveConfig();
            }
	        if (coal == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16,16,16,16,16,16");
				this.saveConfig();
			}
	        if (coal == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",16,16,16,16,16,16,16,16,16,16");
				this.saveConfig();
			}
	        // Any append block placed before the stone step would have its output overwritten when
	        // the stone step sets the base, so the stone blocks must stay first.
	        if (iron == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15");
				this.saveConfig();
			}
	        if (iron == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15");
				this.saveConfig();
			}
	        if (iron == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15");
				this.saveConfig();
			}
	        if (iron == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15");
				this.saveConfig();
			}
	        if (iron == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15,15");
				this.saveConfig();
			}
	        if (iron == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15,15,15");
				this.saveConfig();
			}
	        if (iron == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15,15,15,15");
				this.saveConfig();
			}
	        if (iron == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15,15,15,15,15");
				this.saveConfig();
            }
	        if (iron == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15,15,15,15,15,15");
				this.saveConfig();
			}
	        if (iron == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",15,15,15,15,15,15,15,15,15,15");
				this.saveConfig();
			}
	        // Gold appends ",14" per unit. Each token appears exactly as many times as its count,
	        // so stone 3 with gold 1 gives a four-entry list in which gold is one entry.
	        if (gold ==  1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14");
				this.saveConfig();
			}
	        if (gold == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14");
				this.saveConfig();
			}
	        if (gold == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14");
				this.saveConfig();
			}
	        if (gold == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14");
				this.saveConfig();
			}
	        if (gold == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14,14");
				this.saveConfig();
			}
	        if (gold == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14,14,14");
				this.saveConfig();
			}
	        if (gold == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14,14,14,14");
				this.saveConfig();
			}
	        if (gold == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14,14,14,14,14");
				this.saveConfig();
            }
	        if (gold == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14,14,14,14,14,14");
				this.saveConfig();
			}
	        if (gold == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",14,14,14,14,14,14,14,14,14,14");
				this.saveConfig();
			}
	        // Counts are compared with ==. For 0, a negative or 11 and above, no redstone block
	        // fires; in the last case the flag is already set and the string is thrown away at the
	        // end.
	        if (redstone == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73");
				this.saveConfig();
			}
	        if (redstone == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73");
				this.saveConfig();
			}
	        if (redstone == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73");
				this.saveConfig();
			}
	        if (redstone == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73");
				this.saveConfig();
			}
	        if (redstone == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73,73");
				this.saveConfig();
			}
	        if (redstone == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73,73,73");
				this.saveConfig();
			}
	        if (redstone == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73,73,73,73");
				this.saveConfig();
			}
	        if (redstone == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73,73,73,73,73");
				this.saveConfig();
            }
	        if (redstone == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73,73,73,73,73,73");
				this.saveConfig();
			}
	        if (redstone == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",73,73,73,73,73,73,73,73,73,73");
				this.saveConfig();
			}
	        // The list grows by at most 10 entries per material, so a mine list within the limit
	        // holds at most 11 × 10 = 110 entries.
	        if (lapis == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21");
				this.saveConfig();
			}
	        if (lapis == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21");
				this.saveConfig();
			}
	        if (lapis == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21");
				this.saveConfig();
			}
	        if (lapis == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21");
				this.saveConfig();
			}
	        if (lapis == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21,21");
				this.saveConfig();
			}
	        if (lapis == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21,21,21");
				this.saveConfig();
			}
	        if (lapis == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21,21,21,21");
				this.saveConfig();
			}
	        if (lapis == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21,21,21,21,21");
				this.saveConfig();
            }
	        if (lapis == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21,21,21,21,21,21");
				this.saveConfig();
			}
	        if (lapis == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",21,21,21,21,21,21,21,21,21,21");
				this.saveConfig();
			}
	        // The string is re-read and saved again for each material. A run with every count in
	        // range saves 11 times while building (stone plus ten appends) and once more at the
	        // end, for 12 writes in all.
	        if (diamond == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56");
				this.saveConfig();
			}
	        if (diamond == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56");
				this.saveConfig();
			}
	        if (diamond == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56");
				this.saveConfig();
			}
	        if (diamond == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56");
				this.saveConfig();
			}
	        if (diamond == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56,56");
				this.saveConfig();
			}
	        if (diamond == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56,56,56");
				this.saveConfig();
			}
	        if (diamond == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56,56,56,56");
				this.saveConfig();
			}
	        if (diamond == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56,56,56,56,56");
				this.saveConfig();
            }
	        if (diamond == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56,56,56,56,56,56");
				this.saveConfig();
			}
	        if (diamond == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",56,56,56,56,56,56,56,56,56,56");
				this.saveConfig();
			}
	        // Emerald appends ",129" per unit. Three-digit tokens such as this one and quartz's
	        // ",153" are joined the same way as the one-digit stone token.
	        if (emerald == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129");
				this.saveConfig();
			}
	        if (emerald == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129");
				this.saveConfig();
			}
	        if (emerald == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129");
				this.saveConfig();
			}
	        if (emerald == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129");
				this.saveConfig();
			}
	        if (emerald == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129,129");
				this.saveConfig();
			}
	        if (emerald == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129,129,129");
				this.saveConfig();
			}
	        if (emerald == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129,129,129,129");
				this.saveConfig();
			}
	        if (emerald == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129,129,129,129,129");
				this.saveConfig();
            }
	        if (emerald == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129,129,129,129,129,129");
				this.saveConfig();
			}
	        if (emerald == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",129,129,129,129,129,129,129,129,129,129");
				this.saveConfig();
			}
	        if (quartz == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153");
				this.saveConfig();
			}
	        if (quartz == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153");
				this.saveConfig();
			}
	        if (quartz == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153");
				this.saveConfig();
			}
	        if (quartz == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153");
				this.saveConfig();
			}
	        if (quartz == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153,153");
				this.saveConfig();
			}
	        if (quartz == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153,153,153");
				this.saveConfig();
			}
	        if (quartz == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153,153,153,153");
				this.saveConfig();
			}
	        if (quartz == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153,153,153,153,153");
				this.saveConfig();
            }
	        if (quartz == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153,153,153,153,153,153");
				this.saveConfig();
			}
	        if (quartz == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",153,153,153,153,153,153,153,153,153,153");
				this.saveConfig();
			}
	        // Glowstone and web use the same tokens as in /wood, ",89" and ",30", but their counts
	        // come from mine.<name> rather than wood.<name>.
	        if (glowstone == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89");
				this.saveConfig();
			}
	        if (glowstone == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89");
				this.saveConfig();
			}
	        if (glowstone == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89,89");
				this.saveConfig();
            }
	        if (glowstone == 9){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89,89,89");
				this.saveConfig();
			}
	        if (glowstone == 10){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",89,89,89,89,89,89,89,89,89,89");
				this.saveConfig();
			}
	        // Web is the last step, so its entries always end the list.
	        if (web == 1){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30");
				this.saveConfig();
			}
	        if (web == 2){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30");
				this.saveConfig();
			}
	        if (web == 3){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30");
				this.saveConfig();
			}
	        if (web == 4){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30");
				this.saveConfig();
			}
	        if (web == 5){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30");
				this.saveConfig();
			}
	        if (web == 6){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30");
				this.saveConfig();
			}
	        if (web == 7){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30");
				this.saveConfig();
			}
	        if (web == 8){
	        	String temp = this.getConfig().getString("temp." + sender.getName());
	        	this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30,30");
				this.saveConfig();
			}
		if (web == 9){
			String temp = this.getConfig().getString("temp." + sender.getName());
			this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30,30,30");
			this.saveConfig();
			}
		if (web == 10){
			String temp = this.getConfig().getString("temp." + sender.getName());
			this.getConfig().set("temp." + sender.getName(), temp + ",30,30,30,30,30,30,30,30,30,30");
			this.saveConfig();
			}
		// Strips the comma after "//set "; for example stone 1 and web 2 give "//set ,1,30,30",
		// which is sent as "//set 1,30,30". If stone is out of range but coal is 1 and the rest
		// are 0, the list starts with that material instead and is sent as "//set 16".
		String temp = this.getConfig().getString("temp." + sender.getName()).replaceFirst(",", "");
		// Same gate as /wood: the player must be online and no flag may be set.
		if (player != null && this.getConfig().getString("temp." + sender.getName() + "ERROR") == null){
			player.chat(temp);
		}
	        // Both commands use the same key temp.<sender>, so clearing it here keeps a /mine
	        // string from carrying into a later /wood by the same sender, and the reverse.
	        this.getConfig().set("temp." + sender.getName(), null);
			this.getConfig().set("temp." + sender.getName() + "ERROR", null);
			this.saveConfig();
            }
            else {
                // Sent when the sender lacks mymine.mine; in that case nothing is read into or
                // written to temp.
                sender.sendMessage(chatprefix + "You don't have permission to do this command!");
            }
        }
		// Every path returns false, so Bukkit also sends the command's usage text from plugin.yml
		// to the sender whenever one is defined, even after a successful run.
		return false;
    }
}
