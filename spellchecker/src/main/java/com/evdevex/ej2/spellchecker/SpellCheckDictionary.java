package com.evdevex.ej2.spellchecker;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.FileSupport;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the words, the affix rules and the custom words of a language
 */
class SpellCheckDictionary {

	private static final Pattern flagSeparator = Pattern.compile("(?<=[^\\\\])/");

	int languageID;

	String dictionaryPath;

	String customDicPath;

	DictionarySupport<String, ListSupport<ListSupport<String>>> DictionaryTable = new DictionarySupport(String.class, ListSupport.class);

	DictionarySupport<String, Rule> prefixes;

	DictionarySupport<String, Rule> suffixes;

	DictionarySupport<Character, DictionarySupport<String, Rule>> prefixIndexedByKey;

	DictionarySupport<Character, DictionarySupport<String, Rule>> suffixIndexedByKey;

	ListSupport<ListSupport<String>> replacementTable;

	ListSupport<ListSupport<String>> mapCharacter;

	private Flag _flag = new Flag();

	Flag getFlag() throws Exception {
		return this._flag;
	}

	private LocalDateTime _lastModified;

	LocalDateTime getLastModified() throws Exception {
		return this._lastModified;
	}

	LocalDateTime setLastModified(LocalDateTime value) throws Exception {
		this._lastModified = value;
		return value;
	}

	SpellCheckDictionary(DictionaryData dictionaryData) throws Exception {
		languageID = dictionaryData.getLanguadeID();
		dictionaryPath = dictionaryData.getDictionaryPath();
		customDicPath = dictionaryData.getPersonalDictPath();
		Charset charset = readAffix(dictionaryData.getAffixPath());
		readDictionary(charset);
		if (customDicPath != null && Files.exists(Paths.get(customDicPath))) {
			for (String word : lines(FileSupport.readAllText(customDicPath))) {
				word = word.trim();
				if (word.length() > 0 && !DictionaryTable.containsKey(word))
					addWord(word, new ListSupport<String>(String.class));
			}
			setLastModified(lastWriteTime(customDicPath));
		}
		Set<Character> characters = new LinkedHashSet<Character>();
		for (char character : (getFlag().getRuleTypes().containsKey("TRY") ? getFlag().getRuleTypes().get("TRY") : "").toCharArray())
			characters.add(character);
		for (String word : DictionaryTable.getKeys())
			for (char character : word.toCharArray())
				characters.add(character);
		prefixIndexedByKey = indexByKey(prefixes, true, characters);
		suffixIndexedByKey = indexByKey(suffixes, false, characters);
	}

	static String reversed(String value) {
		return new StringBuilder(value).reverse().toString();
	}

	void addWord(String word, ListSupport<String> ruleCodes) throws Exception {
		if (!DictionaryTable.containsKey(word))
			DictionaryTable.add(word, new ListSupport(ListSupport.class));
		DictionaryTable.get(word).add(ruleCodes);
	}

	void addWordToDictionary(String word) throws Exception {
		if (DictionaryTable.containsKey(word))
			return;
		addWord(word, new ListSupport<String>(String.class));
		Files.write(Paths.get(customDicPath), (word + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		setLastModified(lastWriteTime(customDicPath));
	}

	private Charset readAffix(String affixPath) throws Exception {
		byte[] bytes = Files.readAllBytes(Paths.get(affixPath));
		Charset charset = StandardCharsets.ISO_8859_1;
		for (String line : lines(new String(bytes, charset))) {
			String[] tokens = line.trim().split("\\s+");
			if (tokens.length > 1 && tokens[0].equals("SET"))
				charset = Charset.forName(tokens[1].replace("microsoft-cp", "windows-").replace("TIS620-2533", "TIS-620"));
		}
		DictionarySupport<String, String> ruleTypes = getFlag().getRuleTypes();
		for (String line : lines(new String(bytes, charset))) {
			String[] tokens = line.trim().split("\\s+");
			if (tokens.length < 2 || tokens[0].startsWith("#"))
				continue;
			switch (tokens[0]) {
				case "PFX":
				case "SFX":
					if (tokens.length > 3)
						readAffixLine(tokens);
					break;
				case "REP":
					if (tokens.length > 2)
						replacementTable = addRow(replacementTable, ListSupport.toListSupport(List.of(tokens[1].replace('_', ' '), tokens[2].replace('_', ' '))));
					break;
				case "MAP":
					if (!tokens[1].matches("\\d+"))
						mapCharacter = addRow(mapCharacter, splitCharacters(tokens[1], true));
					break;
				case "AF":
				case "AM":
				case "ICONV":
				case "OCONV":
				case "COMPOUNDRULE":
				case "BREAK":
				case "PHONE":
					break;
				default:
					if (tokens.length == 2 && !ruleTypes.containsKey(tokens[0]))
						ruleTypes.add(tokens[0], tokens[1]);
			}
		}
		if (!ruleTypes.containsKey("KEY"))
			ruleTypes.add("KEY", "qwertyuiop|asdfghjkl|zxcvbnm");
		return charset;
	}

	private void readAffixLine(String[] tokens) throws Exception {
		boolean isPrefix = tokens[0].equals("PFX");
		if (isPrefix && prefixes == null)
			prefixes = new DictionarySupport<String, Rule>(String.class, Rule.class);
		if (!isPrefix && suffixes == null)
			suffixes = new DictionarySupport<String, Rule>(String.class, Rule.class);
		DictionarySupport<String, Rule> rules = isPrefix ? prefixes : suffixes;
		if (!rules.containsKey(tokens[1])) {
			rules.add(tokens[1], newRule(tokens[0], tokens[2].equals("Y")));
			return;
		}
		Entry entry = new Entry();
		entry.setRemove(tokens[2].equals("0") ? null : Pattern.compile(tokens[2], Pattern.LITERAL));
		int slash = tokens[3].indexOf('/');
		String add = slash < 0 ? tokens[3] : tokens[3].substring(0, slash);
		entry.setAdd(add.equals("0") ? "" : add);
		entry.setContinuousClass(slash < 0 ? null : parseFlags(tokens[3].substring(slash + 1)));
		StringBuilder condition = new StringBuilder();
		String text = tokens.length > 4 ? tokens[4] : ".";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '.' && c != '[' && c != ']' && !(c == '^' && i > 0 && text.charAt(i - 1) == '['))
				condition.append('\\');
			condition.append(c);
		}
		entry.setMatch(Pattern.compile(isPrefix ? "^" + condition : condition + "$"));
		rules.get(tokens[1]).getEntries().add(entry);
	}

	private void readDictionary(Charset charset) throws Exception {
		String[] lines = lines(new String(Files.readAllBytes(Paths.get(dictionaryPath)), charset));
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() == 0 || (i == 0 && line.matches("\\d+")))
				continue;
			line = line.split("\\s", 2)[0];
			Matcher separator = flagSeparator.matcher(line);
			boolean hasFlags = separator.find();
			String word = hasFlags ? line.substring(0, separator.start()) : line;
			addWord(word.replace("\\/", "/"), hasFlags ? parseFlags(line.substring(separator.end())) : new ListSupport<String>(String.class));
		}
	}

	private ListSupport<String> parseFlags(String text) throws Exception {
		String flagType = getFlag().getRuleTypes().containsKey("FLAG") ? getFlag().getRuleTypes().get("FLAG") : "";
		if (flagType.equals("num")) {
			ListSupport<String> flags = new ListSupport<String>(String.class);
			for (String flag : text.split(","))
				if (flag.trim().length() > 0)
					flags.add(flag.trim());
			return flags;
		}
		if (flagType.equals("long")) {
			ListSupport<String> flags = new ListSupport<String>(String.class);
			for (int i = 0; i + 1 < text.length(); i += 2)
				flags.add(text.substring(i, i + 2));
			return flags;
		}
		return splitCharacters(text, false);
	}

	private static ListSupport<String> splitCharacters(String text, boolean groups) throws Exception {
		ListSupport<String> values = new ListSupport<String>(String.class);
		for (int i = 0, next; i < text.length(); i = next) {
			int close = groups && text.charAt(i) == '(' ? text.indexOf(')', i) : -1;
			next = close > 0 ? close + 1 : text.offsetByCodePoints(i, 1);
			values.add(close > 0 ? text.substring(i + 1, close) : text.substring(i, next));
		}
		return values;
	}

	private static ListSupport<ListSupport<String>> addRow(ListSupport<ListSupport<String>> table, ListSupport<String> row) throws Exception {
		if (table == null)
			table = new ListSupport(ListSupport.class);
		table.add(row);
		return table;
	}

	private static Rule newRule(String type, boolean combineable) throws Exception {
		Rule rule = new Rule();
		rule.setType(type);
		rule.setCombineable(combineable);
		rule.setEntries(new ListSupport<Entry>(Entry.class));
		return rule;
	}

	private static DictionarySupport<Character, DictionarySupport<String, Rule>> indexByKey(DictionarySupport<String, Rule> rules, boolean isPrefix, Set<Character> characters) throws Exception {
		if (rules == null)
			return null;
		DictionarySupport<Character, DictionarySupport<String, Rule>> index = new DictionarySupport(Character.class, DictionarySupport.class);
		for (Map.Entry<String, Rule> rule : rules) {
			for (Entry entry : rule.getValue().getEntries()) {
				String add = entry.getAdd();
				for (Character key : add.length() == 0 ? characters : Set.of(add.charAt(isPrefix ? 0 : add.length() - 1))) {
					if (!index.containsKey(key))
						index.add(key, new DictionarySupport<String, Rule>(String.class, Rule.class));
					DictionarySupport<String, Rule> group = index.get(key);
					if (!group.containsKey(rule.getKey()))
						group.add(rule.getKey(), newRule(rule.getValue().getType(), rule.getValue().getCombineable()));
					group.get(rule.getKey()).getEntries().add(entry);
				}
			}
		}
		return index;
	}

	private static String[] lines(String text) {
		return text.replaceFirst("^(\uFEFF|\u00EF\u00BB\u00BF)", "").split("\r\n|\r|\n");
	}

	private static LocalDateTime lastWriteTime(String path) throws Exception {
		return LocalDateTime.ofInstant(Files.getLastModifiedTime(Paths.get(path)).toInstant(), ZoneId.of("UTC"));
	}
}
