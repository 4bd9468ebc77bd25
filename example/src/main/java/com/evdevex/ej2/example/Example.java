package com.evdevex.ej2.example;

import com.evdevex.ej2.spellchecker.DictionaryData;
import com.evdevex.ej2.spellchecker.SpellChecker;
import com.evdevex.ej2.wordprocessor.ActionInfo;
import com.evdevex.ej2.wordprocessor.CollaborativeEditingHandler;
import com.evdevex.ej2.wordprocessor.FormatType;
import com.evdevex.ej2.wordprocessor.WordProcessorHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** What a caller of the library writes: spell-checks words against a .dic/.aff pair; prints a document's SFDT; applies an editing action; saves SFDT as .docx. */
public class Example {
    public static void main(String[] args) throws Exception {
        if (args.length >= 3 && args[0].equals("spell")) {
            File custom = File.createTempFile("custom", ".dic");
            custom.deleteOnExit();
            List<DictionaryData> dictionaries = new ArrayList<>();
            dictionaries.add(new DictionaryData(1033, args[1], args[2]));
            SpellChecker.initializeDictionaries(dictionaries, custom.getPath(), 1);
            SpellChecker checker = new SpellChecker();
            for (int i = 3; i < args.length; i++)
                System.out.println(args[i] + ": " + checker.getSuggestions(1033, args[i], true, true, false));
            return;
        }
        if (args.length == 2 && args[0].equals("sfdt")) {
            FormatType format = args[1].toLowerCase().endsWith(".docx") ? FormatType.Docx : FormatType.Txt;
            try (InputStream in = new FileInputStream(args[1])) {
                System.out.println(WordProcessorHelper.load(in, format, false));
            }
            return;
        }
        if (args.length == 3 && args[0].equals("edit")) {
            try (InputStream in = new FileInputStream(args[1])) {
                CollaborativeEditingHandler handler = new CollaborativeEditingHandler(WordProcessorHelper.load(in, false));
                handler.updateAction(new com.google.gson.Gson().fromJson(Files.readString(Paths.get(args[2])), ActionInfo.class));
                System.out.println(WordProcessorHelper.serialize(handler.getDocument()));
            }
            return;
        }
        if (args.length == 3 && args[0].equals("docx")) {
            Files.write(Paths.get(args[2]), ((ByteArrayOutputStream) WordProcessorHelper.save(Files.readString(Paths.get(args[1])), FormatType.Docx)).toByteArray());
            return;
        }
        System.err.println("usage: spell <file.dic> <file.aff> <word>... | sfdt <file.txt|file.docx> | edit <document> <action.json> | docx <in.sfdt> <out.docx>");
        System.exit(2);
    }
}
