/*
 * Reads a slide-show file into linked records, sheets and slides. The constructor takes the file's
 * raw records and prepares every BaseNode. resolveRecords then maps persist ids to records and
 * finds the document record, and readDocument, which needs that document, builds the sheet and
 * slide arrays. Thumbnail mode keeps at most one sheet and one slide. dispose releases the source
 * and every record and model, then nulls the fields so later calls skip them.
 */
package unnamed;

import com.office.viewer.java.awt.Dimension;
import com.office.viewer.poi.hslf.exceptions.CorruptPowerPointFileException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

public final class SlideShowReader {
    public SlideShowFile source;
    public RecordChild[] rawRecords;
    /**
     * Resolved records, each at the position of its persist id in ascending id order; a slot with
     * no matching raw record stays null.
     */
    public RecordChild[] records;
    /**
     * Maps each persist id to its slot in records.
     */
    public Hashtable<Integer, Integer> persistIndex;
    public PersistHolder persistHolder;
    public DocumentRecord document;
    /**
     * When true, readDocument keeps at most one sheet and one slide.
     */
    public boolean thumbnailMode;

    public NotesSheet[] notes;
    public MasterSheet[] masters;
    public Slide[] slides;
    public SheetModel[] sheets;

    public SlideShowReader(SlideShowFile source) {
        this(source, false);
    }

    public SlideShowReader(SlideShowFile source, boolean thumbnailMode) {
        this.source = source;
        this.rawRecords = source.getRecords();
        this.thumbnailMode = thumbnailMode;

        // Each BaseNode among the raw records is prepared before any resolution runs.
        for (RecordChild recordChild : rawRecords) {
            if (recordChild instanceof BaseNode) {
                BaseNode.prepare((BaseNode) recordChild);
            }
        }

        // resolveRecords must run first, because readDocument throws
        // CorruptPowerPointFileException unless it has set document.
        this.resolveRecords();
        this.readDocument();
    }

    /**
     * Builds rev_int from every IndexedTableRecord, mapping each persist id to its entry value;
     * when a later table repeats an id, its entry replaces the earlier one.
     */
    public final void resolveRecords() {
        Hashtable rev_int = new Hashtable();

        int i;
        for (i = 0; i < this.rawRecords.length; ++i) {
            RecordChild record = this.rawRecords[i];
            if (record instanceof IndexedTableRecord) {
                IndexedTableRecord idx = (IndexedTableRecord) record;
                int[] ids = idx.getKeys();

                for (int j = 0; j < ids.length; ++j) {
                    Integer cur_id = ids[j];
                    if (rev_int.containsKey(cur_id)) {
                        rev_int.remove(cur_id);
                    }
                }

                // 添加新条目。
                Hashtable ents = idx.getEntries();
                for (int i1 = 0; i1 < ids.length; ++i1) {
                    Integer cur_id = ids[i1];
                    rev_int.put(cur_id, ents.get(cur_id));
                }
            }
        }
        // There is one slot per distinct id, so records.length equals the number of ids gathered.
        this.records = new RecordChild[rev_int.size()];
        this.persistIndex = new Hashtable();
        i = this.records.length;
        int[] ids= new int[i];
        Enumeration<Integer> keyEnum = rev_int.keys();

        for (int i1 = 0; i1 < i; ++i1) {
            ids[i1] = keyEnum.nextElement();
        }

        // Sorting fixes the slot order: ids 12, 3 and 7 become 3, 7, 12, so persistIndex maps 3 to
        // 0, 7 to 1 and 12 to 2.
        Arrays.sort(ids);

        for (int i1 = 0; i1 < i; ++i1) {
            this.persistIndex.put(ids[i1], i1);
        }

        // Each Indexable raw record goes into every slot whose id maps to a value equal to its
        // reference, so one record can fill several slots, and each record is checked against all
        // ids.
        for (int i1 = 0; i1 < this.rawRecords.length; ++i1) {
            RecordChild record = this.rawRecords[i1];
            if (record instanceof Indexable) {
                Indexable idx = (Indexable) record;
                Integer ref = idx.getReference();

                for (int i2 = 0; i2 < ids.length; ++i2) {
                    Integer cur_id = ids[i2];
                    Integer cur_ref = (Integer) rev_int.get(cur_id);
                    if (cur_ref.equals(ref)) {
                        int target_pos = this.persistIndex.get(cur_id);
                        // An IndexedItem is also given the matching id through setLength before it
                        // is stored.
                        if (idx instanceof IndexedItem) {
                            ((IndexedItem) this.rawRecords[i1]).setLength(cur_id);
                        }

                        this.records[target_pos] = this.rawRecords[i1];
                    }
                }
            }
        }

        // Scans all slots for the document record type; if several match, the last one wins, and
        // persistHolder comes from its persist container.
        for (i = 0; i < this.records.length; ++i) {
            RecordChild rec = this.records[i];
            if (rec != null && rec.getRecordType() == RecordConstants.DOCUMENT.typeId) {
                this.document = (DocumentRecord) this.records[i];
                this.persistHolder = this.document.getPersistContainer().getPersistHolder();
            }
        }

    }

    public final RecordChild readRecord(RecordContainer.Child slot) {
        throw null;
    }

    /**
     * Builds a CurrentUser from the first CurrentUserAtom among the document's children whose
     * header is 63. When there is none, it uses a new atom with header 63 and flags it fromBlank.
     * masters must be non-null and non-empty, since the first master's name sets isPPT12.
     */
    public CurrentUser getCurrentUser() {
        MasterSheet[] master_slides = this.getMasters();
        boolean isPPT12 = "___PPT12".equals(master_slides[0].getName());
        RecordChild[] rec = this.document.getChildRecords();
        CurrentUserAtom curUser = null;
        boolean fromBlank = false;

        int i;
        for (i = 0; i < rec.length; ++i) {
            if (rec[i] instanceof CurrentUserAtom) {
                CurrentUserAtom tmp = (CurrentUserAtom) rec[i];
                if (tmp.getHeader() == 63) {
                    curUser = (CurrentUserAtom) rec[i];
                    break;
                }
            }
        }

        if (curUser == null) {
            curUser = new CurrentUserAtom((short) 63);
            fromBlank = true;
        }

        return new CurrentUser(curUser, this, fromBlank, isPPT12);
    }

    /**
     * Builds sheets and slides from the document's branches; a missing branch yields an empty
     * array rather than an error.
     */
    public final void readDocument() {
        if (this.document == null) {
            throw new CorruptPowerPointFileException("The PowerPoint file didn't contain a Document Record in its PersistPtr blocks. It is probably corrupt.");
        } else {
            RecordContainer mainMasterBranch = this.document.getMainMasterBranch();
            RecordContainer stylesMasterBranch = this.document.getStylesMasterBranch();
            RecordContainer slideBranch = this.document.getSlideBranch();

            Hashtable refIdToSheets = new Hashtable();

            int i;
            // When the main master branch is missing, masters and notes stay null.
            if (mainMasterBranch != null) {
                RecordContainer.Child[] chdRoot = mainMasterBranch.getChildren();
                ArrayList masters = new ArrayList();
                ArrayList notes = new ArrayList();
                if (chdRoot.length > 0) {
                    this.readRecord(null);
                    throw null;
                }

                this.masters = new MasterSheet[masters.size()];
                masters.toArray(this.masters);
                this.notes = new NotesSheet[notes.size()];
                notes.toArray(this.notes);
            }

            SheetRecord[] sheetRecords;
            if (slideBranch == null) {
                sheetRecords = new SheetRecord[0];
            } else {
                RecordContainer.Child[] chdRoot = slideBranch.getChildren();
                ArrayList sheets = new ArrayList();

                for (i = 0; i < chdRoot.length; ++i) {
                    RecordChild record = this.readRecord(null);
                    if (record instanceof SheetRecord) {
                        sheets.add((SheetRecord) record);
                        throw null;
                    }
                }

                sheetRecords = (SheetRecord[]) sheets.toArray(new SheetRecord[sheets.size()]);
            }

            RecordContainer.Child[] chd = new RecordContainer.Child[0];
            SlideRecord[] slideRecords;
            if (stylesMasterBranch == null) {
                slideRecords = new SlideRecord[0];
            } else {
                chd = stylesMasterBranch.getChildren();
                // slideRecords has one slot per child, and a slot stays null when the record read
                // is not a SlideRecord.
                slideRecords = new SlideRecord[chd.length];

                for (i = 0; i < chd.length; ++i) {
                    RecordChild record = this.readRecord(null);
                    if (record instanceof SlideRecord) {
                        slideRecords[i] = (SlideRecord) record;
                    }
                }
            }

            // Thumbnail mode caps the count at one: 5 records give 1 sheet, and 0 records give 0.
            this.sheets = new SheetModel[this.thumbnailMode ? Math.min(sheetRecords.length, 1) : sheetRecords.length];

            // Each sheet gets a back-reference to this reader.
            for (int index = 0; index < this.sheets.length; ++index) {
                this.sheets[index] = new SheetModel(sheetRecords[index]);
                this.sheets[index].setSlideShow(this);
            }

            if (this.document.getEnvironment() != null) {
                EnvironmentContainer environment = this.document.getEnvironment().getChildContainer();
                if (environment != null) {
                    environment.getChildContainer();
                }
            }

            // The slide array is sized from slideRecords under the same thumbnail cap as sheets.
            this.slides = new Slide[this.thumbnailMode ? Math.min(slideRecords.length, 1) : slideRecords.length];

            if (this.slides.length > 0) {
                // Reading the first child fails when no slide records exist
                RecordContainer.Child firstSlide = chd[0];
                throw null;
            }

        }
    }

    public NotesSheet[] getNotes() {
        return this.notes;
    }

    public DocumentRecord getDocument() {
        return this.document;
    }

    /**
     * Releases resources in a fixed order, closing the source first and the persist holder last.
     * Each field is null-checked and then nulled, so a second call to dispose does nothing.
     */
    public void dispose() {
        int i;
        if (this.source != null) {
            this.source.close();
            this.source = null;
        }

        if (this.rawRecords != null) {
            for (i = 0; i < this.rawRecords.length; ++i) {
                this.rawRecords[i].dispose();
            }

            this.rawRecords = null;
        }

        if (this.records != null) {
            for (i = 0; i < this.records.length; ++i) {
                // Only resolved slots are null-checked, since slots without a matching raw record
                // are null.
                if (this.records[i] != null) {
                    this.records[i].dispose();
                }
            }

            this.records = null;
        }

        if (this.persistIndex != null) {
            this.persistIndex.clear();
            this.persistIndex = null;
        }

        if (this.document != null) {
            this.document.dispose();
            this.document = null;
        }

        if (this.masters != null) {
            for (i = 0; i < this.masters.length; ++i) {
                this.masters[i].dispose();
            }

            this.masters = null;
        }

        if (this.notes != null) {
            for (i = 0; i < this.notes.length; ++i) {
                this.notes[i].dispose();
            }

            this.notes = null;
        }

        if (this.slides != null) {
            for (i = 0; i < this.slides.length; ++i) {
                this.slides[i].dispose();
            }

            this.slides = null;
        }

        if (this.sheets != null) {
            SheetModel[] sheetArray = this.sheets;
            int count = this.sheets.length;

            for (i = 0; i < count; ++i) {
                SheetModel sheet = sheetArray[i];
                sheet.dispose();
            }

            this.sheets = null;
        }

        if (this.persistHolder != null) {
            this.persistHolder.dispose();
            this.persistHolder = null;
        }

    }

    /**
     * Delegates to the source, so it must not be called after dispose.
     */
    public PersistRecord[] getPersistRecords() {
        return this.source.getPersistRecords();
    }

    public Slide[] getSlides() {
        return this.slides;
    }

    /**
     * Out-of-range numbers yield null instead of an exception: with 3 slides, both 3 and -1 return
     * null.
     */
    public Slide getSlide(int num) {
        return num >= 0 && num < this.slideCount() ? this.slides[num] : null;
    }

    /**
     * Scales each slide dimension by 72 / 576, which divides it by 8: a width of 5760 gives 720,
     * and the int cast drops any fraction.
     */
    public Dimension getPageSize() {
        DocumentAtom dop = this.document.getDocumentAtom();
        int x = (int) (72.0F * dop.getSlideSizeX() / 576.0F);
        int y = (int) (72.0F * dop.getSlideSizeY() / 576.0F);
        return new Dimension(x, y);
    }

    public MasterSheet[] getMasters() {
        return this.masters;
    }

    public PersistHolder getPersistHolder() {
        return this.persistHolder;
    }

    /**
     * Requires readDocument to have set slides, and getSlide uses this count for its bounds check.
     */
    public int slideCount() {
        return this.slides.length;
    }
}
