/*
 * Turns a WordProcessorHelper document into Gson JSON. The output is either a plain tree of
 * document properties or, when the optimize flag is set, a zipped and Base64-encoded copy of that
 * tree wrapped under one "sfdt" property. serialize picks the path and sets the static key index
 * on WordProcessorHelper, which serializeInternal reads to choose an entry from each KeyWords
 * array for every property name. serializeInternal writes each optional part only when it is
 * present and hands sections, formats, lists, styles, notes and themes to their own serializers.
 * The static helpers map enum or string names to the integer codes stored in the JSON, falling
 * back to 0 for names they do not list.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.CheckBoxSizeType;
import com.evdevex.docio.CompatibilityMode;
import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.OutlineLevel;
import com.evdevex.docio.TextFormFieldType;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.FileAttributes;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;

import java.lang.reflect.Type;
import java.util.Base64;
import java.util.List;

class WordProcessorHelperSerializer implements JsonSerializer<WordProcessorHelper> {
	public JsonElement serialize(WordProcessorHelper src, Type typeOfSrc, final JsonSerializationContext context) {
		// Optimized path. The flag is cleared before convertToSfdt, so if that conversion reaches
		// serialize again it takes the else branch. There isCreatingOptimizedSfdt keeps the key
		// index at 1 instead of coming back into this branch.
		if (src.getOptimizeSfdt()) {
			try {
				src.setOptimizeSfdt(false);
				src.isCreatingOptimizedSfdt=true;
				WordProcessorHelper.setKeyIndex(1);
				String json = WordProcessorHelper.convertToSfdt(src);
				// The flag is restored right after the inner conversion, so the helper is left
				// with the optimize setting it came in with; the catch block does the same if
				// anything fails.
				src.setOptimizeSfdt(true);

				// getBytes throws the checked UnsupportedEncodingException for an unknown charset
				// name, which the catch below wraps; "UTF8" is a name Java accepts for UTF-8.
				MemoryStreamSupport sfdtStream = new MemoryStreamSupport(json.getBytes("UTF8"));
				MemoryStreamSupport zipStream = new MemoryStreamSupport();

				// The archive holds a single entry named "sfdt" that carries the UTF-8 JSON text
				// of the plain tree.
				ZipArchive zipArchive = new ZipArchive();
				zipArchive.addItem("sfdt", sfdtStream, false, FileAttributes.Archive);
				zipArchive.save(zipStream, false);

				JsonObject obj = new JsonObject();
				// toArray is read before zipStream is disposed below. The result is {"sfdt":
				// Base64 of the zip bytes}, so getting the plain tree back means Base64-decoding,
				// unzipping and reading the "sfdt" entry.
				obj.addProperty("sfdt", Base64.getEncoder().encodeToString(zipStream.toArray()));
				zipStream.dispose();
				zipArchive.close();
				zipArchive = null;
				sfdtStream.dispose();
				sfdtStream = null;
				// Cleared only after the output is built, so a later plain serialize of the same
				// helper picks key index 0 in the else branch.
				src.isCreatingOptimizedSfdt = false;
				return obj;
			} catch (Exception e) {
				// Both flags are put back to the state a successful run leaves, then the error is
				// rethrown unchecked, since JsonSerializer.serialize cannot declare checked
				// exceptions.
				src.setOptimizeSfdt(true);
				src.isCreatingOptimizedSfdt = false;
				throw new RuntimeException(e);
			}
		} else {
			// Plain path: key index 1 while an optimized conversion is under way, else 0. Example:
			// optimizeSfdt false and isCreatingOptimizedSfdt false give index 0, so
			// sectionsProperty[0] names the sections array.
			WordProcessorHelper.setKeyIndex(src.isCreatingOptimizedSfdt ? 1 : 0);
		}
		return serializeInternal(src, typeOfSrc, context);
	}

	/**
	 * Builds the plain tree in a fixed order and reads WordProcessorHelper.getKeyIndex() for each
	 * property name, so the index must be set before the call, as serialize does. Collections are
	 * written only when non-null and non-empty, while default tab width, footnotes, endnotes and
	 * compatibility mode are written every time. Any exception, including one from a nested
	 * serializer, comes out as a RuntimeException.
	 */
	public JsonElement serializeInternal(WordProcessorHelper src, Type typeOfSrc, final JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();
			// Always written under the literal name "optimizeSfdt", whatever the key index. Its
			// value is the in-progress flag, not getOptimizeSfdt().
			obj.addProperty("optimizeSfdt", src.isCreatingOptimizedSfdt);
			if (src.getSections() != null && src.getSections().size() > 0) {
				WSectionSerializer sectionSerializer = new WSectionSerializer();
				JsonArray sectionArray = new JsonArray();
				for (WSection section : src.getSections()) {
					sectionArray.add(sectionSerializer.serialize(section, WSection.class, context));
				}
				obj.add(KeyWords.sectionsProperty[WordProcessorHelper.getKeyIndex()], sectionArray);
			}
			if (src.getFontSubstitutionTable() != null && src.getFontSubstitutionTable().getCount() > 0) {
				JsonObject fontTable = new JsonObject();
				// Each table key becomes a JSON property name, with its substitute as the string
				// value.
				for (String key : src.getFontSubstitutionTable().getKeys()) {
					fontTable.addProperty(key, src.getFontSubstitutionTable().get(key));
				}
				obj.add(KeyWords.fontSubstitutionTableProperty[WordProcessorHelper.getKeyIndex()], fontTable);
			}
			// Document-level default formats are written only when hasValue() reports something
			// set. getCharacterFormat() and getParagraphFormat() are dereferenced without a null
			// check, so they must return an object.
			if (src.getCharacterFormat().hasValue()) {
				WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
				obj.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()],
						serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context));
			}
			if (src.getParagraphFormat().hasValue()) {
				WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
				obj.add(KeyWords.paragraphFormatProperty[WordProcessorHelper.getKeyIndex()],serializer.serialize(src.getParagraphFormat(),
								WParagraphFormat.class, context));
			}
			// Lists and abstract lists go into separate arrays, each element through its own
			// serializer, in list order.
			if (src.getLists() != null && src.getLists().size() > 0) {
				WListSerializer serializer = new WListSerializer();
				JsonArray listArray = new JsonArray();
				for (WList list : src.getLists()) {
					listArray.add(serializer.serialize(list, WList.class, context));
				}
				obj.add(KeyWords.listsProperty[WordProcessorHelper.getKeyIndex()], listArray);
			}
			if (src.getAbstractLists() != null && src.getAbstractLists().size() > 0) {
				WAbstractListSerializer serializer = new WAbstractListSerializer();
				JsonArray abstractListArray = new JsonArray();
				for (WAbstractList abstractList : src.getAbstractLists()) {
					abstractListArray.add(serializer.serialize(abstractList, WAbstractList.class, context));
				}
				obj.add(KeyWords.abstractListsProperty[WordProcessorHelper.getKeyIndex()], abstractListArray);
			}
			if (src.getBackground() != null) {
				BackgroundSerializer backgroundSerializer = new BackgroundSerializer();
				obj.add(KeyWords.backgroundProperty[WordProcessorHelper.getKeyIndex()],
						backgroundSerializer.serialize(src.getBackground(), Background.class, context));
			}
			if (src.getStyles() != null && src.getStyles().size() > 0) {
				JsonArray styleArray = new JsonArray();
				// Any style that is not a WParagraphStyle is cast to WCharacterStyle, so a third
				// subtype would throw ClassCastException and surface as the RuntimeException
				// below. Paragraph and character styles keep their list order in one shared array.
				for (WStyle style : src.getStyles()) {
					if (style instanceof WParagraphStyle) {
						WParagraphStyleSerializer serializer = new WParagraphStyleSerializer();
						styleArray.add(serializer.serialize((WParagraphStyle) style, WParagraphStyle.class, context));
					} else {
						WCharacterStyleSerializer serializer = new WCharacterStyleSerializer();
						styleArray.add(serializer.serialize((WCharacterStyle) style, WCharacterStyle.class, context));
					}
				}
				obj.add(KeyWords.stylesProperty[WordProcessorHelper.getKeyIndex()], styleArray);
			}
			if (src.getComment() != null && src.getComment().size() > 0) {
				// Comments go through the inline serializer, with WComment.class as the type
				// token.
				WInlineSerializer commentSerializer = new WInlineSerializer();
				JsonArray commentsArray = new JsonArray();
				for (int z = 0; z < src.getComment().size(); z++) {
					commentsArray.add(commentSerializer.serialize(src.getComment().get(z), WComment.class, context));
				}
				obj.add(KeyWords.commentsProperty[WordProcessorHelper.getKeyIndex()], commentsArray);
			}
			// Revisions and custom XML parts are read by position and serialized in list order.
			if (src.getRevisions() != null && src.getRevisions().size() > 0) {
				WRevisionSerializer revisionSerializer = new WRevisionSerializer();
				JsonArray revisionArray = new JsonArray();
				for (int z = 0; z < src.getRevisions().size(); z++) {
					revisionArray.add(revisionSerializer.serialize(src.getRevisions().get(z), WRevision.class, context));
				}
				obj.add(KeyWords.revisionsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
			}
			if (src.getCustomXML() != null && src.getCustomXML().size() > 0) {
				CustomXMLSerializer customXmlSerializer = new CustomXMLSerializer();
				JsonArray customXmlArray = new JsonArray();
				for (int z = 0; z < src.getCustomXML().size(); z++) {
					customXmlArray.add(customXmlSerializer.serialize(src.getCustomXML().get(z), CustomXml.class, context));
				}
				obj.add(KeyWords.customXmlProperty[WordProcessorHelper.getKeyIndex()], customXmlArray);
			}
			// Default tab width has no presence check and always appears in the output.
			obj.addProperty(KeyWords.defaultTabWidthProperty[WordProcessorHelper.getKeyIndex()], src.getDefaultTabWidth());
			ExportHelper.AddBoolInfo(obj, KeyWords.formattingProperty, WordProcessorHelper.getKeyIndex(), src.getFormatting());
			ExportHelper.AddBoolInfo(obj, KeyWords.trackChangesProperty, WordProcessorHelper.getKeyIndex(), src.getTrackChanges());
			// Key index 1 stores the raw integer from getProtectionType, while index 0 passes that
			// integer's text to ExportHelper.GetProtectionType. Example: ReadOnly gives 1, written
			// as 1 under index 1 or as ExportHelper.GetProtectionType("1") under index 0.
			if (WordProcessorHelper.getKeyIndex() == 1) {
				obj.addProperty(KeyWords.protectionTypeProperty[WordProcessorHelper.getKeyIndex()], getProtectionType(src.getProtectionType()));
			} else {
				obj.addProperty(KeyWords.protectionTypeProperty[WordProcessorHelper.getKeyIndex()],ExportHelper.GetProtectionType(getProtectionType(src.getProtectionType()).toString()));
			}
			ExportHelper.AddBoolInfo(obj, KeyWords.enforcementProperty, WordProcessorHelper.getKeyIndex(), src.getEnforcement());
			// Each protection hash and crypt setting is written only when its string is non-null
			// and non-empty, so a document with all of them empty carries none of these keys.
			if (!StringSupport.isNullOrEmpty(src.getHashValue())) {
				obj.addProperty(KeyWords.hashValueProperty[WordProcessorHelper.getKeyIndex()], src.getHashValue());
			}
			if (!StringSupport.isNullOrEmpty(src.getSaltValue())) {
				obj.addProperty(KeyWords.saltValueProperty[WordProcessorHelper.getKeyIndex()], src.getSaltValue());
			}
			if (!StringSupport.isNullOrEmpty(src.getCryptProviderTypeValue())) {
				obj.addProperty(KeyWords.cryptProviderTypeProperty[WordProcessorHelper.getKeyIndex()], src.getCryptProviderTypeValue());
			}
			if (!StringSupport.isNullOrEmpty(src.getCryptAlgorithmClassValue())) {
				obj.addProperty(KeyWords.cryptAlgorithmClassProperty[WordProcessorHelper.getKeyIndex()], src.getCryptAlgorithmClassValue());
			}
			if (!StringSupport.isNullOrEmpty(src.getCryptAlgorithmTypeValue())) {
				obj.addProperty(KeyWords.cryptAlgorithmTypeProperty[WordProcessorHelper.getKeyIndex()], src.getCryptAlgorithmTypeValue());
			}
			if (!StringSupport.isNullOrEmpty(src.getCryptAlgorithmSidValue())) {
				obj.addProperty(KeyWords.cryptAlgorithmSidProperty[WordProcessorHelper.getKeyIndex()], src.getCryptAlgorithmSidValue());
			}
			if (!StringSupport.isNullOrEmpty(src.getCryptSpinCountValue())) {
				obj.addProperty(KeyWords.cryptSpinCountProperty[WordProcessorHelper.getKeyIndex()], src.getCryptSpinCountValue());
			}
			ExportHelper.AddBoolInfo(obj, KeyWords.dontUseHTMLParagraphAutoSpacingProperty, WordProcessorHelper.getKeyIndex(), src.getDontUseHTMLParagraphAutoSpacing());
			ExportHelper.AddBoolInfo(obj, KeyWords.alignTablesRowByRowProperty, WordProcessorHelper.getKeyIndex(), src.getAlignTablesRowByRow());
			// These two are written only when their optional holder has a value, so an unset field
			// leaves its key out instead of writing a default. The AddBoolInfo calls above them
			// are made unconditionally.
			if (src.formFieldShading.getHasValue()) {
				ExportHelper.AddBoolInfo(obj, KeyWords.formFieldShadingProperty, WordProcessorHelper.getKeyIndex(), src.getFormFieldShading());
			}
			if (src.lastParagraphMarkCopied.getHasValue()) {
				ExportHelper.AddBoolInfo(obj, KeyWords.lastParagraphMarkCopiedProperty, WordProcessorHelper.getKeyIndex(), src.getLastParagraphMarkCopied());
			}

			// One block serializer handles both note kinds, each passed Footnote.class. Both keys
			// are always added, whatever getFootnotes() and getEndnotes() return.
			WBlockSerializer serializer = new WBlockSerializer();

			obj.add(KeyWords.footnotesProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getFootnotes(), Footnote.class, context));
			obj.add(KeyWords.endnotesProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getEndnotes(), Footnote.class, context));
			// Same split as protection type: index 1 stores the integer, and index 0 stores
			// ExportHelper.GetCompatibilityMode of its text. Example: Word2010 becomes 3, or
			// GetCompatibilityMode("3") under index 0.
			if (WordProcessorHelper.getKeyIndex() == 1) {
				obj.addProperty(KeyWords.compatibilityModeProperty[WordProcessorHelper.getKeyIndex()],getCompatibilityMode(src.getCompatibilityMode()));
			} else {
				obj.addProperty(KeyWords.compatibilityModeProperty[WordProcessorHelper.getKeyIndex()],
						ExportHelper.GetCompatibilityMode(getCompatibilityMode(src.getCompatibilityMode()).toString()));
			}
			ExportHelper.AddBoolInfo(obj, KeyWords.allowSpaceOfSameStyleInTableProperty, WordProcessorHelper.getKeyIndex(),
					src.getAllowSpaceOfSameStyleInTable());
			if (src.getThemes() != null) {
				ThemesSerializer themesSerializer = new ThemesSerializer();
				// Themes are skipped when the font scheme has no name. getFontScheme() is
				// dereferenced without a null check.
				if (src.getThemes().getFontScheme().getFontSchemeName() != null) {
					obj.add(KeyWords.themesProperty[WordProcessorHelper.getKeyIndex()],
							themesSerializer.serialize(src.getThemes(), Themes.class, context));
				}
			}

			if (src.getImages() != null && src.getImages().getCount() > 0) {
				JsonObject imageObject = new JsonObject();
				// Each image key maps to a list whose first entry is always written, so the list
				// must be non-empty or get(0) throws. At most two entries are kept. Example: key 4
				// with three strings becomes "4": [first, second], and the third string is
				// dropped.
				for (Integer key : src.getImages().getKeys()) {
					List<String> value = src.getImages().get(key);
					JsonArray jsonStringsArray = new JsonArray();
					jsonStringsArray.add(value.get(0)); 
					if (value.size() > 1) {
						jsonStringsArray.add(value.get(1));
					}
					imageObject.add(String.valueOf(key), jsonStringsArray);
				}
				obj.add(KeyWords.imagesProperty[WordProcessorHelper.getKeyIndex()], imageObject);
			}
			if(src.getIncrementalOps() != null && !src.getIncrementalOps().isEmpty()) {
				// Incremental operations are converted by plain Gson reflection over ActionInfo's
				// fields, not by a dedicated serializer. They always use the index 0 key name,
				// even during an optimized pass.
				Gson gson = new Gson();
				JsonArray incrementalOpsArray = new JsonArray(); 
			    for (ActionInfo actionInfo : src.getIncrementalOps()) {
			    		JsonObject actionInfoJson = gson.toJsonTree(actionInfo).getAsJsonObject();
			    		incrementalOpsArray.add(actionInfoJson);
			    }
			    obj.add(KeyWords.incrementalOpsProperty[0], incrementalOpsArray);
			}
			return obj;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Maps the four listed protection types to 1..4 and any other name to 0. value must be
	 * non-null, because toString() is called on it. Example: CommentsOnly gives 3.
	 */
	static Integer getProtectionType(ProtectionType value) {
		switch (value.toString()) {
		case "ReadOnly":
			return 1;
		case "FormFieldsOnly":
			return 2;
		case "CommentsOnly":
			return 3;
		case "RevisionsOnly":
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Word2003, Word2007 and Word2010 give 1..3, and any other mode name gives 0. A null argument
	 * throws NullPointerException.
	 */
	static Integer getCompatibilityMode(CompatibilityMode compatibilityMode) {
		switch (compatibilityMode.toString()) {
		case "Word2003":
			return 1;
		case "Word2007":
			return 2;
		case "Word2010":
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * DateText and CurrentDateText share code 2, so the JSON cannot tell them apart. RegularText
	 * and unlisted names both give 0.
	 */
	static Integer GetTextType(TextFormFieldType value) {
		switch (value.toString()) {
		case "RegularText":
			return 0;
		case "NumberText":
			return 1;
		case "DateText":
		case "CurrentDateText":
			return 2;
		case "Calculation":
			return 3;

		default:
			return 0;
		}
	}

	/**
	 * The only mapper here that accepts null; it returns 0 for it, the same code an unlisted
	 * format gets.
	 */
	static Integer GetTextFieldFormat(DocIOTextFormat value) {
		if (value == null){
			return 0;
		}
		switch (value.toString()) {
		case "FirstCapital":
			return 1;
		case "Lowercase":
			return 2;
		case "Uppercase":
			return 3;
		case "Titlecase":
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Only Exactly is singled out; every other size type gives 0.
	 */
	static Integer GetCheckBoxType(CheckBoxSizeType value) {
		switch (value.toString()) {
		case "Exactly":
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * A switch on a String throws NullPointerException for null, so this and the other
	 * String-based mappers need a non-null name. Matching is exact and case-sensitive.
	 */
	static Integer GetLineFormatType(String value) {
		switch (value) {
		case "Patterned":
			return 1;
		case "Gradient":
			return 2;
		case "None":
			return 3;
		default:
			return 0;
		}
	}

	static Integer GetAutoShapeType(String value) {
		switch (value) {
		case "Rectangle":
			return 1;
		case "RoundedRectangle":
			return 2;
		case "StraightConnector":
			return 3;
		default:
			return 0;
		}
	}

	static Integer GetDateStorageFormat(String value) {
		switch (value) {
		case "DateStorageDate":
			return 1;
		case "DateStorageDateTime":
			return 2;
		case "DateStorageText":
			return 3;
		default:
			return 0;
		}
	}

	static Integer GetContentControlAppearance(String value) {
		switch (value) {
		case "BoundingBox":
			return 1;
		case "Hidden":
			return 2;
		case "Tags":
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Content control kinds map to 1..9 in the listed order, and unlisted kinds give 0.
	 */
	static Integer GetContentControlType(String value) {
		switch (value) {
		case "BuildingBlockGallery":
			return 1;
		case "CheckBox":
			return 2;
		case "ComboBox":
			return 3;
		case "Date":
			return 4;
		case "DropDownList":
			return 5;
		case "Group":
			return 6;
		case "Picture":
			return 7;
		case "RepeatingSection":
			return 8;
		case "Text":
			return 9;
		default:
			return 0;
		}
	}

	/**
	 * Calendar names map to 1..12 in the listed order; any other name gives 0.
	 */
	static Integer GetDateCalendarType(String value) {
		switch (value) {
		case "GregorianArabic":
			return 1;
		case "GregorianEnglish":
			return 2;
		case "GregorianMiddleEastFrench":
			return 3;
		case "GregorianTransliteratedEnglish":
			return 4;
		case "GregorianTransliteratedFrench":
			return 5;
		case "Hebrew":
			return 6;
		case "Hijri":
			return 7;
		case "Japan":
			return 8;
		case "Korean":
			return 9;
		case "Saka":
			return 10;
		case "Taiwan":
			return 11;
		case "Thai":
			return 12;

		default:
			return 0;
		}
	}

	static Integer GetHorizontalPositionAbs(String value) {
		switch (value) {
		case "Center":
			return 1;
		case "Right":
			return 2;
		case "Inside":
			return 3;
		case "Outside":
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Dash styles map to 1..10. Names must match exactly, and any unlisted style gives 0.
	 */
	static Integer GetLineDashStyle(String value) {
		switch (value) {
		case "Dash":
			return 1;
		case "DashDot":
			return 2;
		case "DashDotDot":
			return 3;
		case "DashDotGEL":
			return 4;
		case "DashGEL":
			return 5;
		case "Dot":
			return 6;
		case "DotGEL":
			return 7;
			
	    case "LongDashDotDotGEL":
		return 8;
		
	    case "LongDashDotGEL":
		return 9;
		
	    case "LongDashGEL":
		return 10;
		default:
			return 0;
		}
	}

	/**
	 * Same table as GetTableHorizontalRelation: Margin 1, Page 2, anything else 0.
	 */
	static Integer GetTableVerticalRelation(String value) {
		switch (value) {
		case "Margin":
			return 1;
		case "Page":
			return 2;
		default:
			return 0;
		}
	}

	static Integer GetTableHorizontalRelation(String value) {
		switch (value) {
		case "Margin":
			return 1;
		case "Page":
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * Codes for the same position name differ between the vertical and horizontal mappers. Center
	 * is 2 here but 1 in GetTableHorizontalPosition, so the two must not be swapped.
	 */
	static Integer GetTableVerticalPosition(String value) {
		switch (value) {
		case "Top":
			return 1;
		case "Center":
			return 2;
		case "Bottom":
			return 3;
		case "Inside":
			return 4;
		case "Outside":
			return 5;
		default:
			return 0;
		}
	}

	static Integer GetTableHorizontalPosition(String value) {
		switch (value) {
		case "Center":
			return 1;
		case "Inside":
			return 2;
		case "Outside":
			return 3;
		case "Right":
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Inline appears only in this vertical mapper. Inside and Outside get 5 and 6 here, not the 2
	 * and 4 that GetShapeHorizontalAlignment uses.
	 */
	static Integer GetShapeVerticalAlignment(String value) {
		switch (value) {
		case "Top":
			return 1;
		case "Center":
			return 2;
		case "Bottom":
			return 3;
		case "Inline":
			return 4;
		case "Inside":
			return 5;
		case "Outside":
			return 6;
		default:
			return 0;
		}
	}

	static Integer GetShapeHorizontalAlignment(String value) {
		switch (value) {
		case "Center":
			return 1;
		case "Inside":
			return 2;
		case "Left":
			return 3;
		case "Outside":
			return 4;
		case "Right":
			return 5;
		default:
			return 0;
		}
	}

	/**
	 * Origins map to 1..7 in the listed order. InsideMargin, Margin, OutsideMargin and Page get
	 * the same codes as in GetHorizontalOrigin, while the remaining names differ between the two.
	 */
	static Integer GetVerticalOrigin(String value) {
		switch (value) {
		case "BottomMargin":
			return 1;
		case "InsideMargin":
			return 2;
		case "Line":
			return 3;
		case "Margin":
			return 4;
		case "OutsideMargin":
			return 5;
		case "Page":
			return 6;
		case "TopMargin":
			return 7;
		default:
			return 0;
		}
	}

	static Integer GetHorizontalOrigin(String value) {
		switch (value) {
		case "Character":
			return 1;
		case "InsideMargin":
			return 2;
		case "LeftMargin":
			return 3;
		case "Margin":
			return 4;
		case "OutsideMargin":
			return 5;
		case "Page":
			return 6;
		case "RightMargin":
			return 7;
		default:
			return 0;
		}
	}

	/**
	 * Several texture names share one code, while some neighbours get their own. Example:
	 * Texture15Percent and Texture17Pt5Percent both give 6, Texture12Pt5Percent alone gives 5, and
	 * the three names up to Texture7Pt5Percent all give 2. Names from TextureDarkHorizontal on map
	 * to 41..52 one to one, and unlisted names give 0.
	 */
	static Integer GetTextureStyle(TextureStyle value) {
		switch (value.toString()) {
		case "Texture5Percent":
		case "Texture2Pt5Percent":
		case "Texture7Pt5Percent":
			return 2;
		case "Texture10Percent":
			return 4;
		case "Texture12Pt5Percent":
			return 5;
		case "Texture15Percent":
		case "Texture17Pt5Percent":
			return 6;
		case "Texture20Percent":
		case "Texture22Pt5Percent":
			return 8;
		case "Texture25Percent":
		case "Texture27Pt5Percent":
			return 10;
		case "Texture30Percent":
		case "Texture32Pt5Percent":
			return 12;
		case "Texture35Percent":
			return 14;
		case "Texture37Pt5Percent":
			return 15;
		case "Texture40Percent":
		case "Texture42Pt5Percent":
			return 16;
		case "Texture45Percent":
		case "Texture47Pt5Percent":
			return 18;
		case "Texture50Percent":
		case "Texture52Pt5Percent":
			return 20;
		case "Texture55Percent":
		case "Texture57Pt5Percent":
			return 22;
		case "Texture60Percent":
			return 24;
		case "Texture62Pt5Percent":
			return 25;
		case "Texture65Percent":
		case "Texture67Pt5Percent":
			return 26;
		case "Texture70Percent":
		case "Texture72Pt5Percent":
			return 28;
		case "Texture75Percent":
		case "Texture77Pt5Percent":
			return 30;
		case "Texture80Percent":
		case "Texture82Pt5Percent":
			return 32;
		case "Texture85Percent":
			return 34;
		case "Texture87Pt5Percent":
			return 35;
		case "Texture90Percent":
		case "Texture92Pt5Percent":
			return 36;
		case "Texture95Percent":
		case "Texture97Pt5Percent":
			return 38;
		case "TextureSolid":
			return 40;
		case "TextureDarkHorizontal":
			return 41;
		case "TextureDarkVertical":
			return 42;
		case "TextureDarkDiagonalDown":
			return 43;
		case "TextureDarkDiagonalUp":
			return 44;
		case "TextureDarkCross":
			return 45;
		case "TextureDarkDiagonalCross":
			return 46;
		case "TextureHorizontal":
			return 47;
		case "TextureVertical":
			return 48;
		case "TextureDiagonalDown":
			return 49;
		case "TextureDiagonalUp":
			return 50;
		case "TextureCross":
			return 51;
		case "TextureDiagonalCross":
			return 52;
		default:
			return 0;
		}
	}

	/**
	 * Level1 to Level9 map to their own digit; any other level name gives 0.
	 */
	static Integer GetOutlineLevel(OutlineLevel value) {

		switch (value.toString()) {
		case "Level1":
			return 1;
		case "Level2":
			return 2;
		case "Level3":
			return 3;
		case "Level4":
			return 4;
		case "Level5":
			return 5;
		case "Level6":
			return 6;
		case "Level7":
			return 7;
		case "Level8":
			return 8;
		case "Level9":
			return 9;
		default:
			return 0;
		}
	}

	/**
	 * Line styles map to 1..26 in the listed order, so None is 1, not 0. Only names that are not
	 * listed give 0.
	 */
	static Integer GetLineStyle(LineStyle value) {
		switch (value.toString()) {
		case "None":
			return 1;
		case "Dot":
			return 2;
		case "DashSmallGap":
			return 3;
		case "DashLargeGap":
			return 4;
		case "DashDot":
			return 5;
		case "DashDotDot":
			return 6;
		case "Double":
			return 7;
		case "Triple":
			return 8;
		case "ThinThickSmallGap":
			return 9;
		case "ThickThinSmallGap":
			return 10;
		case "ThinThickThinSmallGap":
			return 11;
		case "ThinThickMediumGap":
			return 12;
		case "ThickThinMediumGap":
			return 13;
		case "ThinThickThinMediumGap":
			return 14;
		case "ThinThickLargeGap":
			return 15;
		case "ThickThinLargeGap":
			return 16;
		case "ThinThickThinLargeGap":
			return 17;
		case "SingleWavy":
			return 18;
		case "DoubleWavy":
			return 19;
		case "DashDotStroked":
			return 20;
		case "Emboss3D":
			return 21;
		case "Engrave3D":
			return 22;
		case "Outset":
			return 23;
		case "Inset":
			return 24;
		case "Thick":
			return 25;
		case "Cleared":
			return 26;
		default:
			return 0;
		}
	}

	/**
	 * Patterns map to 1..13 in the listed order; any unlisted pattern gives 0.
	 */
	static Integer GetListLevelPattern(ListLevelPattern value) {
		switch (value.toString()) {
		case "Arabic":
			return 1;
		case "UpRoman":
			return 2;
		case "LowRoman":
			return 3;
		case "UpLetter":
			return 4;
		case "LowLetter":
			return 5;
		case "Ordinal":
			return 6;
		case "Number":
			return 7;
		case "OrdinalText":
			return 8;
		case "LeadingZero":
			return 9;
		case "Bullet":
			return 10;
		case "FarEast":
			return 11;
		case "Special":
			return 12;
		case "KanjiDigit":
			return 13;
		default:
			return 0;
		}
	}

	/**
	 * Middle gives 1 and Bottom gives 2; every other name gives 0.
	 */
	static Integer GetTextVerticalAlignment(String value) {
		switch (value) {
		case "Middle":
			return 1;
		case "Bottom":
			return 2;
		default:
			return 0;
		}
	}

	static Integer GetBiDirectionalOverride(String value) {
		switch (value) {
		case "LTR":
			return 1;
		case "RTL":
			return 2;
		default:
			return 0;
		}
	}

	/**
	 * None is listed explicitly but returns the same 0 as the default, so None and an unknown name
	 * give the same code.
	 */
	static Integer GetBreakClearType(String value) {
		switch (value) {
		case "None":
			return 0;
		case "Left":
			return 1;
		case "Right":
			return 2;
		case "All":
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Only Character is singled out; any other style type name gives 0.
	 */
	static Integer GetStyleType(String styleType) {
		switch (styleType) {
		case "Character":
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * Only Exactly is singled out; every other height type gives 0.
	 */
	static Integer GetHeightType(HeightType value) {
		switch (value.toString()) {
		case "Exactly":
			return 1;
		default:
			return 0;
		}
	}

	/**
	 * Square, Tight and Through all collapse to 2, and unlisted styles give 0.
	 */
	static Integer GetTextWrappingStyle(TextWrappingStyle value) {
		switch (value.toString()) {
		case "InFrontOfText":
			return 1;
		case "Square":
		case "Tight":
		case "Through":
			return 2;
		case "TopAndBottom":
			return 3;
		case "Behind":
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Left, Right and Largest give 1..3; other wrapping types give 0.
	 */
	static Integer GetTextWrappingType(TextWrappingType value) {
		switch (value.toString()) {
		case "Left":
			return 1;
		case "Right":
			return 2;
		case "Largest":
			return 3;
		default:
			return 0;
		}
	}
}
